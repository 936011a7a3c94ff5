/*
 * Builds the GET request that lists the versions of one function definition. The definition id is
 * placed in the path, and paging values go in the query string. There is no request body.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListFunctionDefinitionVersionsOperationSerializer : HttpSerializer.NonStreaming<ListFunctionDefinitionVersionsRequest> {

    override fun serialize(context: ExecutionContext, input: ListFunctionDefinitionVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The id must be checked before the path is built because it is part of the URI. A
            // null id throws IllegalArgumentException, and the check also lets the compiler
            // smart-cast the id at its use below.
            require(input.functionDefinitionId != null) { "functionDefinitionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("functions"))
                // Only the id is encoded with the label scheme; the fixed segments use path
                // encoding. With id "x1", the resulting path is
                // /greengrass/definition/functions/x1/versions.
                add(PercentEncoding.SmithyLabel.encode(input.functionDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
            }
            // Each paging value is added only when it is non-null, so an empty request yields a
            // URL with no query string.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("MaxResults", it) }
                input.nextToken?.let { add("NextToken", it) }
            }
        }
        return builder
    }
}
