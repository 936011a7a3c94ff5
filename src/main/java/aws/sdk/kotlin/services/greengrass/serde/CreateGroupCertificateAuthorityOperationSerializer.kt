/*
 * Builds the HTTP request that creates a certificate authority for a group. It is a POST with no
 * body to /greengrass/groups/{groupId}/certificateauthorities, where the group id is label-encoded
 * into the path and an optional client token is sent as a header.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupCertificateAuthorityRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateGroupCertificateAuthorityOperationSerializer : HttpSerializer.NonStreaming<CreateGroupCertificateAuthorityRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupCertificateAuthorityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null groupId fails here with IllegalArgumentException before any path segment is
            // added, because the path cannot be formed without it.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                // Only the caller-supplied id uses label encoding; the three fixed segments use
                // plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("certificateauthorities"))
            }
        }
        builder.headers {
            // The header is added only when a token is set, so a null token leaves it absent
            // rather than empty.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        return builder
    }
}
