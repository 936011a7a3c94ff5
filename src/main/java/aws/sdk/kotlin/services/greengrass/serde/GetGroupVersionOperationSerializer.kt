/*
 * Builds the HTTP GET request that fetches one group version. It sends no body, only a URL path
 * made from the request's two identifiers. serialize fails fast if either identifier is null,
 * before any path segment is added.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGroupVersionOperationSerializer : HttpSerializer.NonStreaming<GetGroupVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetGroupVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            require(input.groupVersionId != null) { "groupVersionId is bound to the URI and must not be null" }
            // Fixed segments use path encoding and identifiers use label encoding, so groupId
            // "abc" and groupVersionId "v1" give the path /greengrass/groups/abc/versions/v1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.groupVersionId))
            }
        }
        return builder
    }
}
