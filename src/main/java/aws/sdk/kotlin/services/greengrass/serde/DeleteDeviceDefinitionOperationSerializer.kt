/*
 * Builds the HTTP request for DeleteDeviceDefinition, with no body and only the method and path
 * set. For id "d7" the path is greengrass/definition/devices/d7.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteDeviceDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteDeviceDefinitionOperationSerializer :
    HttpSerializer.NonStreaming<DeleteDeviceDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDeviceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // The id is bound to the path, so a null id fails here with IllegalArgumentException.
        require(input.deviceDefinitionId != null) { "deviceDefinitionId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("greengrass"))
            add(PercentEncoding.Path.encode("definition"))
            add(PercentEncoding.Path.encode("devices"))
            // Label encoding escapes characters such as '/' so the id remains one path segment.
            add(PercentEncoding.SmithyLabel.encode(input.deviceDefinitionId))
        }
        return builder
    }
}
