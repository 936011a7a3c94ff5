/*
 * Builds the HTTP request for listing connector definitions: a bodiless GET to a fixed path,
 * carrying the optional paging values as query parameters.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListConnectorDefinitionsOperationSerializer: HttpSerializer.NonStreaming<ListConnectorDefinitionsRequest> {
    /**
     * The request body is never set; the method, the path and the query string make up the whole
     * request.
     */
    override fun serialize(context: ExecutionContext, input: ListConnectorDefinitionsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = aws.smithy.kotlin.runtime.http.HttpMethod.GET
            url {
                // The path is assigned as already encoded, so its characters are used as written.
                path.encoded = "/greengrass/definition/connectors"
                // Each query parameter is appended only when set, so a null maxResults or
                // nextToken is left out of the URL rather than sent empty.
                parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                    input.maxResults?.let {
                        // The parameter names are capitalized as shown, unlike the input's
                        // property names.
                        add("MaxResults", it)
                    }
                    input.nextToken?.let {
                        add("NextToken", it)
                    }
                }
            }
        }
    }
}
