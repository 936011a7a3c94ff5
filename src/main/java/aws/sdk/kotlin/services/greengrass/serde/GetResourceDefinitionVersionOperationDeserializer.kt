package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourceDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionVersionResponse {
        
        // Any non-success status throws here, since the error function returns Nothing, so the
        // builder is never built.
        if (!call.response.status.isSuccess()) throwGetResourceDefinitionVersionError(context, call, payload)
        val builder = GetResourceDefinitionVersionResponse.Builder()

        // With a null payload the builder is still built, with every field left unset.
        if (payload != null) {
            deserializeGetResourceDefinitionVersionOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}
