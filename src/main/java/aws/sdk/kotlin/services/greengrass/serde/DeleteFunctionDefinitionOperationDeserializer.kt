package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteFunctionDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteFunctionDefinitionOperationDeserializer :
    HttpDeserializer.NonStreaming<DeleteFunctionDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFunctionDefinitionResponse {
        // Non-success statuses throw inside this call, which returns Nothing, so the builder below
        // is reached only for successful responses.
        if (!call.response.status.isSuccess()) { throwDeleteFunctionDefinitionError(context, call, payload) }
        val builder = DeleteFunctionDefinitionResponse.Builder()
        // The payload of a successful response is never read.
        builder.correctErrors()
        return builder.build()
    }
}
