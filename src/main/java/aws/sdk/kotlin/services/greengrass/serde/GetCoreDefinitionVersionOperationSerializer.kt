/*
 * Turns a GetCoreDefinitionVersionRequest into a GET request whose path carries the core
 * definition id and the version id. It sets no body and no query parameters, and returns the
 * builder for the caller to use.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetCoreDefinitionVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetCoreDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<GetCoreDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetCoreDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both ids are checked before any segment is added, so a null id throws
            // IllegalArgumentException instead of producing a path with a missing segment.
            require(input.coreDefinitionId != null) { "coreDefinitionId is bound to the URI and must not be null" }
            require(input.coreDefinitionVersionId != null) { "coreDefinitionVersionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("cores"))
                // Fixed words use path encoding and the two ids use label encoding, giving
                // /greengrass/definition/cores/{coreDefinitionId}/versions/{coreDefinitionVersionId}.
                add(PercentEncoding.SmithyLabel.encode(input.coreDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.coreDefinitionVersionId))
            }
        }
        return builder
    }
}
