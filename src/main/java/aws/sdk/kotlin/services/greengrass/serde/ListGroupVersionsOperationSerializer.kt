/*
 * Builds the GET request for listing a group's versions. The path carries the group id between
 * fixed segments, and the optional paging values go in the query string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListGroupVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListGroupVersionsOperationSerializer : HttpSerializer.NonStreaming<ListGroupVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListGroupVersionsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // groupId is the only required input. When it is null, require throws
            // IllegalArgumentException before any path is built.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                // The id is encoded with label encoding, unlike the fixed segments. For groupId
                // "g1" the path is /greengrass/groups/g1/versions.
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("versions"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("MaxResults", input.maxResults)
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
    }
}
