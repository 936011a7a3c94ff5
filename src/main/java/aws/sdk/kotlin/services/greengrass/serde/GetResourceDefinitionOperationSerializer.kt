/*
 * Builds the HTTP GET request for GetResourceDefinition. It sends no body and carries the request
 * only in the URL path. The resource definition id becomes the last segment, after three fixed
 * segments.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetResourceDefinitionOperationSerializer : HttpSerializer.NonStreaming<aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
            
        builder.url {
            // A null id fails here with IllegalArgumentException before any segment is added,
            // because the path cannot be formed without it.
            require(input.resourceDefinitionId != null) { "resourceDefinitionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("resources"))
                // The caller-supplied id is encoded with SmithyLabel encoding, while the fixed
                // literal segments use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.resourceDefinitionId))
            }
            
            
        }
        
        

        // Only the method and URL are set; no headers or body are added here.
        return builder
    }
}
