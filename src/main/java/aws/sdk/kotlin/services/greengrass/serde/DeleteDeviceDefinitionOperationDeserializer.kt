package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteDeviceDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDeviceDefinitionOperationDeserializer :
    HttpDeserializer.NonStreaming<DeleteDeviceDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDeviceDefinitionResponse {
        // Non-success statuses throw inside this call, which returns Nothing, so the builder below
        // is reached only for successful responses.
        if (!call.response.status.isSuccess()) { throwDeleteDeviceDefinitionError(context, call, payload) }
        val builder = DeleteDeviceDefinitionResponse.Builder()
        // The payload of a successful response is never read.
        builder.correctErrors()
        return builder.build()
    }
}
