/*
 * Builds the HTTP request for the get-function-definition call. It is a GET to
 * greengrass/definition/functions/{functionDefinitionId}, with no body or query parameters.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetFunctionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetFunctionDefinitionOperationSerializer : HttpSerializer.NonStreaming<GetFunctionDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: GetFunctionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null id fails at once with IllegalArgumentException, before any path segment is
            // added, since the id is required in the path.
            require(input.functionDefinitionId != null) { "functionDefinitionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("functions"))
                // The id is the only segment taken from the input, and it is encoded with the
                // label rules instead of the plain path rules.
                add(PercentEncoding.SmithyLabel.encode(input.functionDefinitionId))
            }
        }
        return builder
    }
}
