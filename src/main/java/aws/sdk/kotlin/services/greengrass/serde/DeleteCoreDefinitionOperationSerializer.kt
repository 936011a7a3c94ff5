/*
 * Builds the HTTP request for DeleteCoreDefinition by setting the method and path only. For id
 * "c1" the path becomes greengrass/definition/cores/c1.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteCoreDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteCoreDefinitionOperationSerializer :
    HttpSerializer.NonStreaming<DeleteCoreDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteCoreDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // A null id fails here with IllegalArgumentException, because the id forms part of the
        // path.
        require(input.coreDefinitionId != null) { "coreDefinitionId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("definition"))
            add(PercentEncoding.Path.encode("cores"))
            // Label encoding keeps characters such as '/' from splitting the id into extra
            // segments.
            add(PercentEncoding.SmithyLabel.encode(input.coreDefinitionId))
        }
        return builder
    }
}
