/*
 * Builds a DELETE request that targets one function definition by its id, with no body and no
 * extra headers.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteFunctionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteFunctionDefinitionOperationSerializer : HttpSerializer.NonStreaming<DeleteFunctionDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteFunctionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null id throws here, before the path is built, since the id is a URI segment.
            require(input.functionDefinitionId != null) { "functionDefinitionId is bound to the URI and must not be null" }
            // For id "f1" the path is /greengrass/definition/functions/f1. Only the id goes
            // through label encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionDefinitionId))
            }
        }
        return builder
    }
}
