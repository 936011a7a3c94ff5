package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateFunctionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the PUT request that updates a function definition. The id goes in the URL path and the
 * optional name goes in a JSON body.
 */
class UpdateFunctionDefinitionOperationSerializer : HttpSerialize<UpdateFunctionDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateFunctionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The id is label-encoded so reserved characters such as "/" cannot split it into extra
        // path segments.
        builder.url {
            val segments = listOf(
                "greengrass",
                "definition",
                "functions",
                input.functionDefinitionId.toString().encodeLabel()
            )
            // For the id "abc" this gives "/greengrass/definition/functions/abc".
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        val payload = serializeUpdateFunctionDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing does not overwrite a Content-Type already present on the request.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
