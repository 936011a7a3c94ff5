/*
 * Builds the HTTP GET request that fetches a thing's runtime configuration. The thing name is the
 * only input, and the request has no body or query.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetThingRuntimeConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetThingRuntimeConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetThingRuntimeConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetThingRuntimeConfigurationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // A null thingName is rejected with IllegalArgumentException because the path cannot
            // be formed without it.
            requireNotNull(input.thingName) { "thingName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("things"))
                // With label encoding, thing name sensor1 gives the path
                // /greengrass/things/sensor1/runtimeconfig.
                add(PercentEncoding.SmithyLabel.encode(input.thingName))
                add(PercentEncoding.Path.encode("runtimeconfig"))
            }
        }
    }
}
