/*
 * Builds the HTTP request for GetCoreDefinition: a GET with no body, whose path is
 * greengrass/definition/cores followed by the core definition id.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetCoreDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetCoreDefinitionOperationSerializer : HttpSerializer.NonStreaming<GetCoreDefinitionRequest>  {
    override fun serialize(context: ExecutionContext, input: GetCoreDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // require throws IllegalArgumentException before any path is built when coreDefinitionId
        // is null.
        require(input.coreDefinitionId != null) { "coreDefinitionId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("definition"))
            add(PercentEncoding.Path.encode("cores"))
            // The literal segments use Path encoding, while the id uses SmithyLabel encoding.
            add(PercentEncoding.SmithyLabel.encode(input.coreDefinitionId))
        }
        return builder
    }
}
