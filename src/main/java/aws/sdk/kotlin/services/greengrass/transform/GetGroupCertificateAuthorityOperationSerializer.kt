/*
 * Builds the HTTP GET request that fetches one group certificate authority. It places groupId and
 * certificateAuthorityId as path labels and sets no body or query.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateAuthorityRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetGroupCertificateAuthorityOperationSerializer : HttpSerialize<GetGroupCertificateAuthorityRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetGroupCertificateAuthorityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
            builder.method = HttpMethod.GET
            builder.url {
                // Each id goes through encodeLabel so its characters cannot break the path. String
                // interpolation turns a null id into the text "null".
                val pathSegments = listOf(
                    "greengrass",
                    "groups",
                    "${input.groupId}".encodeLabel(),
                    "certificateauthorities",
                    "${input.certificateAuthorityId}".encodeLabel(),
                )
                // For example, groupId "g1" and certificateAuthorityId "ca2" give
                // "/greengrass/groups/g1/certificateauthorities/ca2".
                path = pathSegments.joinToString(separator = "/", prefix = "/")
            }
        return builder
    }
}
