/*
 * Builds the GET request for one function definition version. Both ids become label-encoded path
 * segments under /greengrass/definition/functions, and an optional NextToken goes into the query
 * string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetFunctionDefinitionVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetFunctionDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<GetFunctionDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetFunctionDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each id fills a path segment, so a null one throws IllegalArgumentException before
            // the path is built.
            require(input.functionDefinitionId != null) { "functionDefinitionId is bound to the URI and must not be null" }
            require(input.functionDefinitionVersionId != null) { "functionDefinitionVersionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionDefinitionVersionId))
            }
            // Values are given unencoded, and the block's label encoding is applied to them.
            // NextToken is added only when set, so a request without a token has no query string.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
        return builder
    }
}
