/*
 * Builds the GET request for listing groups: a fixed path, with the optional paging values as
 * query parameters.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListGroupsOperationSerializer : HttpSerializer.NonStreaming<ListGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListGroupsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // No input field is bound to the path, so the path is set as one already-encoded
            // string. With no paging values the request is just GET /greengrass/groups.
            path.encoded = "/greengrass/groups"

            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("MaxResults", input.maxResults)
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
    }
}
