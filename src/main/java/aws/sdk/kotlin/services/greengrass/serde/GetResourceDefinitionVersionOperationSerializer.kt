/*
 * Maps a GetResourceDefinitionVersionRequest onto a GET with no body, whose path ends with the
 * resource definition id and its version id. It adds no query parameters and returns the builder
 * unchanged otherwise.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetResourceDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<GetResourceDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetResourceDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both ids are checked first, so a null one throws IllegalArgumentException before any
            // segment is added.
            require(input.resourceDefinitionId != null) { "resourceDefinitionId is bound to the URI and must not be null" }
            require(input.resourceDefinitionVersionId != null) { "resourceDefinitionVersionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("resources"))
                // The ids use label encoding and the fixed words use path encoding, giving
                // /greengrass/definition/resources/{resourceDefinitionId}/versions/{resourceDefinitionVersionId}.
                add(PercentEncoding.SmithyLabel.encode(input.resourceDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceDefinitionVersionId))
            }
        }
        return builder
    }
}
