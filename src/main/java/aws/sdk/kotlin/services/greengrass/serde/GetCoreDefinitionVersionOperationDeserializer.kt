package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetCoreDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetCoreDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetCoreDefinitionVersionResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCoreDefinitionVersionResponse {
        // Any non-success status throws here, so the code below only parses success bodies.
        if (!call.response.status.isSuccess()) { throwGetCoreDefinitionVersionError(context, call, payload) }
        val builder = GetCoreDefinitionVersionResponse.Builder()
        // With no payload, the builder is left unset and still builds.
        payload?.let { deserializeGetCoreDefinitionVersionOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
