package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetLoggerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetLoggerDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<GetLoggerDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetLoggerDefinitionResponse {
        // The error path returns Nothing, so an error body is never read into the response
        // builder.
        if (!call.response.status.isSuccess()) {
            throwGetLoggerDefinitionError(context, call, payload)
        }
        val builder = GetLoggerDefinitionResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeGetLoggerDefinitionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
