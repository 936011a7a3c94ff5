/*
 * Builds the HTTP GET request that fetches one logger definition by its identifier, sending no
 * body. The identifier is label-encoded as the last path segment, so the id "abc" gives
 * /greengrass/definition/loggers/abc.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetLoggerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetLoggerDefinitionOperationSerializer : HttpSerializer.NonStreaming<GetLoggerDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: GetLoggerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The null check runs inside the URL block before any segment is added, so a missing
            // id throws IllegalArgumentException.
            require(input.loggerDefinitionId != null) { "loggerDefinitionId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("loggers"))
                add(PercentEncoding.SmithyLabel.encode(input.loggerDefinitionId))
            }
        }
        return builder
    }
}
