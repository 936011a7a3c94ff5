/*
 * Builds the HTTP request for CreateLoggerDefinition: a POST to a fixed path, an optional
 * client-token header, and a JSON body from serializeCreateLoggerDefinitionOperationBody.
 * Content-Type is filled in only when nothing has set it already.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateLoggerDefinitionOperationSerializer : HttpSerialize<CreateLoggerDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateLoggerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            
            path = "/greengrass/definition/loggers"
        }
        builder.headers {
            // Both null and empty tokens are treated as absent, so the header is sent only with a
            // real value.
            if (!input.amznClientToken.isNullOrEmpty()) {
                append("X-Amzn-Client-Token", input.amznClientToken)
            }
        }

        val payload = serializeCreateLoggerDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
