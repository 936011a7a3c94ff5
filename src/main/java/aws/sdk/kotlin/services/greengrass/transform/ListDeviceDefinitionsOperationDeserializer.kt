package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDeviceDefinitionsOperationDeserializer : HttpDeserialize<ListDeviceDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListDeviceDefinitionsResponse {
        // A non-success status never reaches the body parser.
        if (!call.response.status.isSuccess()) { throwListDeviceDefinitionsError(context, call) }

        val builder = ListDeviceDefinitionsResponse.Builder()

        val payload = call.response.body.readAll()
        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeListDeviceDefinitionsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
