/*
 * Builds the GET request that lists function definitions. The path is fixed, and paging input goes
 * only into the query string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListFunctionDefinitionsOperationSerializer : HttpSerializer.NonStreaming<ListFunctionDefinitionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFunctionDefinitionsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // The path is assigned in encoded form because it contains no input values.
            path.encoded = "/greengrass/definition/functions"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each paging parameter is added only when set, so a request with maxResults 10
                // and no token yields ?MaxResults=10.
                if (input.maxResults != null) add("MaxResults", input.maxResults)
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
    }
}
