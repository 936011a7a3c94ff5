/*
 * Builds the HTTP GET request for the expiry setting of a group's certificate authority, with the
 * path /greengrass/groups/{groupId}/certificateauthorities/configuration/expiry. Only groupId
 * comes from the caller. Every other segment is a fixed literal, and no body or headers are set
 * here.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGroupCertificateConfigurationOperationSerializer: HttpSerializer.NonStreaming<GetGroupCertificateConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetGroupCertificateConfigurationRequest): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // groupId is checked before any path segment is added, so a null value throws
        // IllegalArgumentException and no request is returned.
        if (input.groupId == null) throw IllegalArgumentException("groupId is bound to the URI and must not be null")
        
    
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("groups"))
            // The id is the third segment, between the groups and certificateauthorities literals,
            // and it is the only segment that uses label encoding.
            add(PercentEncoding.SmithyLabel.encode(input.groupId))
            add(PercentEncoding.Path.encode("certificateauthorities"))
            add(PercentEncoding.Path.encode("configuration"))
            add(PercentEncoding.Path.encode("expiry"))
        }
        
    
        return builder
    }
}
