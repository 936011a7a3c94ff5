/*
 * Builds the GET request that lists the versions of one logger definition. The definition id is a
 * label in /greengrass/definition/loggers/{loggerDefinitionId}/versions, and MaxResults and
 * NextToken are optional query parameters.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListLoggerDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListLoggerDefinitionVersionsOperationSerializer : HttpSerializer.NonStreaming<ListLoggerDefinitionVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListLoggerDefinitionVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null loggerDefinitionId throws IllegalArgumentException, because the path cannot
            // be formed without it.
            require(input.loggerDefinitionId != null) { "loggerDefinitionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("loggers"))
                add(PercentEncoding.SmithyLabel.encode(input.loggerDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
            }
            // Only parameters that are set are added. With maxResults 25 and a token the query
            // carries both, and with neither it is empty.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("MaxResults", input.maxResults)
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
        return builder
    }
}
