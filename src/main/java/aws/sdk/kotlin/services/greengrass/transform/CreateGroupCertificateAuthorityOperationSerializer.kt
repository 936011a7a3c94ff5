/*
 * Builds the CreateGroupCertificateAuthority HTTP request as a POST whose path carries the group
 * id. The client token is sent as a header and no body is set.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateGroupCertificateAuthorityRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateGroupCertificateAuthorityOperationSerializer : HttpSerialize<CreateGroupCertificateAuthorityRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateGroupCertificateAuthorityRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // For example, a groupId of "abc" gives the path
            // "/greengrass/groups/abc/certificateauthorities"; the id is label-encoded before
            // joining.
            val segments = listOf("greengrass", "groups", "${input.groupId}".encodeLabel(), "certificateauthorities")
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        headers {
            // The header is added only for a non-null, non-empty token; an empty string sends no
            // header.
            if(!input.amznClientToken.isNullOrEmpty()) {
                append("X-Amzn-Client-Token", input.amznClientToken)
            }

        }
        
    }
}
