package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateLoggerDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<CreateLoggerDefinitionResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateLoggerDefinitionResponse {
        // Any non-2xx status throws here and the body is never parsed as a success response.
        if (!call.response.status.isSuccess()) throwCreateLoggerDefinitionError(context, call, payload)
        val builder = CreateLoggerDefinitionResponse.Builder()
        // A null payload leaves every builder field unset.
        if (payload != null) deserializeCreateLoggerDefinitionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
