package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetFunctionDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetFunctionDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionDefinitionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFunctionDefinitionVersionResponse {
        // A non-2xx status always throws, so the code below only sees success responses.
        if (!call.response.status.isSuccess()) throwGetFunctionDefinitionVersionError(context, call, payload)
        val builder = GetFunctionDefinitionVersionResponse.Builder()
        // A missing body yields a response built from builder defaults alone.
        if (payload != null) {
            deserializeGetFunctionDefinitionVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
