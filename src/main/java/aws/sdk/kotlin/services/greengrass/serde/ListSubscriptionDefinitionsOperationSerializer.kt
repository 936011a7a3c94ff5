/*
 * Builds the HTTP request that lists subscription definitions. It is a GET to a fixed path, and
 * its paging values travel only as URL query parameters.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for ListSubscriptionDefinitions
 */
class ListSubscriptionDefinitionsOperationSerializer : HttpSerializer.NonStreaming<ListSubscriptionDefinitionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSubscriptionDefinitionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/greengrass/definition/subscriptions"
            // Each parameter is added only when its input value is non-null. An input with both
            // members null gives the bare path with no parameters, and one with only nextToken set
            // carries just NextToken.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("MaxResults", it) }
                input.nextToken?.let { add("NextToken", it) }
            }
        }
        return builder
    }
}
