package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateLoggerDefinitionVersionOperationDeserializer : HttpDeserialize<CreateLoggerDefinitionVersionResponse> {
    public override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateLoggerDefinitionVersionResponse {
        
        // Any non-success status throws here before the body is read for the success shape.
        if (!call.response.status.isSuccess()) throwCreateLoggerDefinitionVersionError(context, call)

        val builder = CreateLoggerDefinitionVersionResponse.Builder()
        
        val payload = call.response.body.readAll()
        // With no body, the builder keeps all fields unset.
        if (payload != null) {
            deserializeCreateLoggerDefinitionVersionOperationBody(builder, payload)
        }
        // This runs even when no payload was parsed, so build always sees the corrected builder.
        builder.correctErrors()
        return builder.build()
    }
}
