package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteCoreDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteCoreDefinitionOperationDeserializer :
    HttpDeserializer.NonStreaming<DeleteCoreDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCoreDefinitionResponse {
        // Non-success statuses throw inside this call, which returns Nothing, so the builder below
        // runs only on success.
        if (!call.response.status.isSuccess()) { throwDeleteCoreDefinitionError(context, call, payload) }
        val builder = DeleteCoreDefinitionResponse.Builder()
        // The payload of a successful response is never read.
        builder.correctErrors()
        return builder.build()
    }
}
