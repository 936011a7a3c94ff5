/*
 * Builds the HTTP GET request for listing bulk deployments: the path is fixed, and the two
 * optional paging fields go into the query string only when they are set.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListBulkDeploymentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListBulkDeploymentsOperationSerializer : HttpSerializer.NonStreaming<ListBulkDeploymentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListBulkDeploymentsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.GET
                url {
                path.encoded = "/greengrass/bulk/deployments"
                // Values are handed over decoded and encoded with SmithyLabel; a null maxResults
                // or nextToken adds no query parameter at all, so a request with neither field has
                // no query string.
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
