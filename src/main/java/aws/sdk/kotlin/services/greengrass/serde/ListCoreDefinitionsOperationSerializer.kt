/*
 * Builds the GET request for ListCoreDefinitions from a fixed path with no body, sending the two
 * optional paging inputs as query parameters. Each parameter is added only when its input is
 * non-null, so a request with only nextToken set to "t" targets
 * /greengrass/definition/cores?NextToken=t, and a request with neither input has no query string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListCoreDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for operation [ListCoreDefinitions].
 */
internal class ListCoreDefinitionsOperationSerializer : HttpSerializer.NonStreaming<ListCoreDefinitionsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListCoreDefinitionsRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            path.encoded = "/greengrass/definition/cores"

            // Values are supplied decoded and encoded with the Smithy label encoding.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { value ->
                    add("MaxResults", value)
                }
                input.nextToken?.let { value ->
                    add("NextToken", value)
                }
            }
        }
    }
}
