package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListGroupVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListGroupVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListGroupVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGroupVersionsResponse {
        if (!call.response.status.isSuccess()) {
            throwListGroupVersionsError(context, call, payload)
        }
        val builder = ListGroupVersionsResponse.Builder()
        if (payload != null) {
            deserializeListGroupVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
