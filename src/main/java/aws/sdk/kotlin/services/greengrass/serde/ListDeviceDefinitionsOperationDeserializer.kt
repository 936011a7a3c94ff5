package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDeviceDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeviceDefinitionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeviceDefinitionsResponse {
        // A non-success status never reaches the body parser.
        if (!call.response.status.isSuccess()) { throwListDeviceDefinitionsError(context, call, payload) }

        val builder = ListDeviceDefinitionsResponse.Builder()

        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeListDeviceDefinitionsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
