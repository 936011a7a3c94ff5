package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGroupsResponse {
        // Any non-success status throws here, so the code below only sees successful responses.
        if (!call.response.status.isSuccess()) {
            throwListGroupsError(context, call, payload)
        }
        val builder = ListGroupsResponse.Builder()
        // A missing body leaves every field unset rather than failing.
        if (payload != null) {
            deserializeListGroupsOperationBody(builder, payload)
        }
        // Runs after the body is read, so it sees every parsed field.
        builder.correctErrors()
        return builder.build()
    }
}
