/*
 * Builds the GET request that lists a device definition's versions. The definition id becomes a
 * path segment, and the optional paging values become query parameters. No request body is set.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDeviceDefinitionVersionsOperationSerializer : HttpSerialize<ListDeviceDefinitionVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDeviceDefinitionVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The leading empty element produces the leading slash, so an id "abc" gives
            // /greengrass/definition/devices/abc/versions.
            path = listOf<String>("", "greengrass", "definition", "devices", "${input.deviceDefinitionId.toString().encodeLabel()}", "versions").joinToString("/")
            parameters {
                // Null values are left out, so a request with neither value set has no query
                // parameters.
                input.maxResults?.let { append("MaxResults", it) }
                input.nextToken?.let { append("NextToken", it) }
            }
        }

        return builder
    }
}
