/*
 * Builds the HTTP GET request that lists the versions of one connector definition, with the
 * definition id placed in the URI path and optional paging fields in the query.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListConnectorDefinitionVersionsOperationSerializer : HttpSerializer.NonStreaming<ListConnectorDefinitionVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListConnectorDefinitionVersionsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.GET
                url {
                // The check runs before any path segment is added, so a null id fails with
                // IllegalArgumentException and no URL is built.
                requireNotNull(input.connectorDefinitionId) { "connectorDefinitionId is bound to the URI and must not be null" }
                path.encodedSegments {
                        add(PercentEncoding.Path.encode("greengrass"))
                        add(PercentEncoding.Path.encode("definition"))
                        add(PercentEncoding.Path.encode("connectors"))
                        // Literal segments use Path encoding and the id uses SmithyLabel encoding;
                        // an id of "abc" gives /greengrass/definition/connectors/abc/versions.
                        add(PercentEncoding.SmithyLabel.encode(input.connectorDefinitionId))
                        add(PercentEncoding.Path.encode("versions"))
                }
                // Each paging field is added only when it is non-null.
                parameters.decodedParameters(PercentEncoding.SmithyLabel) {
        if (input.maxResults != null) {
    add("MaxResults", input.maxResults)
    }
    if (input.nextToken != null) {
    add("NextToken", input.nextToken)
    }
    }
    }
        
    }
}
