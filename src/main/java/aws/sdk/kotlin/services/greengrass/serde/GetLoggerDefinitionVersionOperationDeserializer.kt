package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetLoggerDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetLoggerDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetLoggerDefinitionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetLoggerDefinitionVersionResponse {
        // A non-success status always throws, so the body below is read only for success
        // responses.
        if (!call.response.status.isSuccess()) {
            throwGetLoggerDefinitionVersionError(context, call, payload)
        }
        val builder = GetLoggerDefinitionVersionResponse.Builder()
        // With no payload, the response is built with all fields unset.
        if (payload != null) {
            deserializeGetLoggerDefinitionVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
