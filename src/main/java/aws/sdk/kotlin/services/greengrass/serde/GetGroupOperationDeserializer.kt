package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetGroupOperationDeserializer: HttpDeserializer.NonStreaming<GetGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : GetGroupResponse {
        // Non-success statuses go to throwGetGroupError before any body parsing.
        if (!call.response.status.isSuccess()) {
            throwGetGroupError(context, call, payload)
        }

        val builder = GetGroupResponse.Builder()

        // A null payload yields a response whose fields are left unset.
        if (payload != null) {
            deserializeGetGroupOperationBody(builder, payload)
        }

        
        builder.correctErrors()

        return builder.build()
    }
}
