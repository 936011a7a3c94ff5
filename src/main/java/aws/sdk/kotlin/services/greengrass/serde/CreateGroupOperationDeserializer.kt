package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupResponse {
        // throwCreateGroupError never returns, so only success responses reach the builder.
        if (!call.response.status.isSuccess()) {
            throwCreateGroupError(context, call, payload)
        }
        val builder = CreateGroupResponse.Builder()
        // With a null payload every field stays unset.
        if (payload != null) {
            deserializeCreateGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
