/*
 * Builds the HTTP request for deleting a core definition. It sends a DELETE with no body, and the
 * core definition id is the last path segment.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.DeleteCoreDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteCoreDefinitionOperationSerializer : HttpSerialize<DeleteCoreDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteCoreDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The id is label-encoded so it stays a single segment. For example, id "abc" yields
            // the path "/greengrass/definition/cores/abc".
            val pathSegments = listOf(
                "greengrass",
                "definition",
                "cores",
                "${input.coreDefinitionId}".encodeLabel(),
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
