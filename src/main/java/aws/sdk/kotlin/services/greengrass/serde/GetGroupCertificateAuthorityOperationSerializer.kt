/*
 * Builds the HTTP GET request that fetches one certificate authority of a group. Both
 * caller-supplied ids are checked first, then the path is assembled as
 * /greengrass/groups/{groupId}/certificateauthorities/{certificateAuthorityId}. The builder is
 * returned with only its method and path set.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateAuthorityRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGroupCertificateAuthorityOperationSerializer: HttpSerializer.NonStreaming<GetGroupCertificateAuthorityRequest> {
    override fun serialize(context: ExecutionContext, input: GetGroupCertificateAuthorityRequest): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Both ids are checked before any path segment is added, so a missing one throws
        // IllegalArgumentException and no request is returned.
        if (input.groupId == null) throw IllegalArgumentException("groupId is bound to the URI and must not be null")
        if (input.certificateAuthorityId == null) throw IllegalArgumentException("certificateAuthorityId is bound to the URI and must not be null")
        
    
        // Each add appends one already-encoded segment, so the order of these calls is the order
        // of the URL path.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("groups"))
            // Caller-supplied ids use SmithyLabel encoding, unlike the fixed literals, so reserved
            // characters in an id are escaped inside its own segment.
            add(PercentEncoding.SmithyLabel.encode(input.groupId))
            add(PercentEncoding.Path.encode("certificateauthorities"))
            add(PercentEncoding.SmithyLabel.encode(input.certificateAuthorityId))
        }
        
    
        return builder
    }
}
