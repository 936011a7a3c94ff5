/*
 * Builds the HTTP request for listing resource definitions: a GET to a fixed path, with the two
 * optional paging values sent as query parameters.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListResourceDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceDefinitionsOperationSerializer : HttpSerialize<ListResourceDefinitionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListResourceDefinitionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/greengrass/definition/resources"
            parameters {
                // A parameter is appended only when its input field is non-null. A request with
                // neither field set produces the bare path with no query string.
                input.maxResults?.let { append("MaxResults", it) }
                input.nextToken?.let { append("NextToken", it) }
            }
        }
        return builder
    }
}
