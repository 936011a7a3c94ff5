/*
 * Maps a GetGroupRequest to a GET of /greengrass/groups/{groupId}. The group id is the only input
 * used, and there is no body or query.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGroupOperationSerializer : HttpSerializer.NonStreaming<GetGroupRequest> {
    override fun serialize(context: ExecutionContext, input: GetGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null groupId throws IllegalArgumentException here, before any path segment is
            // added.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                // The id is label-encoded as the third segment, so a groupId of g1 yields
                // /greengrass/groups/g1.
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
            }
        }
        return builder
    }
}
