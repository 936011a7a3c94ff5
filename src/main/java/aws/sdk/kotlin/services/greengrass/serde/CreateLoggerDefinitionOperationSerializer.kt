package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateLoggerDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateLoggerDefinitionRequest> {
    public override fun serialize(context: ExecutionContext, input: CreateLoggerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/greengrass/definition/loggers"
        builder.headers {
            // The client token header is sent only when amznClientToken is non-null.
            input.amznClientToken?.let { append("X-Amzn-Client-Token", it) }
        }
        val payload = serializeCreateLoggerDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body. setMissing keeps any Content-Type that
        // is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
