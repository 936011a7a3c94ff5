/*
 * Builds the HTTP GET request that lists device definitions, with a fixed path and up to two
 * paging query parameters. The request carries no body, and the context argument is not read.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListDeviceDefinitionsOperationSerializer : HttpSerializer.NonStreaming<ListDeviceDefinitionsRequest> {

    override fun serialize(context: ExecutionContext, input: ListDeviceDefinitionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/greengrass/definition/devices"
            // Each parameter is added only when its input field is non-null. For example,
            // maxResults = null and nextToken = "abc" yields only NextToken=abc. Values go in
            // decoded and are encoded with the SmithyLabel scheme.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("MaxResults", it) }
                input.nextToken?.let { add("NextToken", it) }
            }
        }
        return builder
    }
}
