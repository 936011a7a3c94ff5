/*
 * Builds the HTTP GET request for listing a subscription definition's versions: the definition ID
 * goes into the path, optional paging values go into the query string, and no body is set.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListSubscriptionDefinitionVersionsOperationSerializer : HttpSerialize<ListSubscriptionDefinitionVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListSubscriptionDefinitionVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The ID is label-encoded so that reserved characters cannot add path segments; for
            // example, ID "abc" produces the path
            // "/greengrass/definition/subscriptions/abc/versions".
            val segments = listOf("greengrass", "definition", "subscriptions", input.subscriptionDefinitionId.toString().encodeLabel(), "versions")
            path = segments.joinToString(separator = "/", prefix = "/")
            parameters {
                // Each paging value is appended only when it is non-null, so a request with
                // neither value has no query string.
                input.maxResults?.let { x0 -> append("MaxResults", x0) }
                input.nextToken?.let { x0 -> append("NextToken", x0) }
            }
        }

        return builder
    }
}
