/*
 * Builds the ListGroupVersions request: a GET with no body, the group id as a path segment and
 * paging options as query parameters. For groupId abc the path is /greengrass/groups/abc/versions,
 * and MaxResults and NextToken are added only when set, so a request with neither has no query
 * string.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListGroupVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListGroupVersionsOperationSerializer : HttpSerialize<ListGroupVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListGroupVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = listOf("greengrass", "groups", "${input.groupId}".encodeLabel(), "versions").joinToString(separator = "/", prefix = "/")
            parameters {
                input.maxResults?.let { append("MaxResults", it) }
                input.nextToken?.let { append("NextToken", it) }
            }
        }
        
        return builder
    }
}
