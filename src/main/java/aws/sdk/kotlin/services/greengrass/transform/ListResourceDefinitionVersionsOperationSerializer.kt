/*
 * Builds the HTTP GET request for listing the versions of one resource definition. The id becomes
 * a path label, and the paging inputs become optional query parameters.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListResourceDefinitionVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceDefinitionVersionsOperationSerializer : HttpSerialize<ListResourceDefinitionVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListResourceDefinitionVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // With id abc the joined path is /greengrass/definition/resources/abc/versions;
            // encodeLabel encodes the id so it stays a single path segment.
            val segments = listOf("greengrass","definition","resources",input.resourceDefinitionId.toString().encodeLabel(),"versions")
            path = segments.joinToString(separator = "/", prefix = "/")
            parameters {
                // A null MaxResults or NextToken is left off the query string entirely rather than
                // sent as an empty value.
                input.maxResults?.let {
                    append("MaxResults",it)
                }
                input.nextToken?.let {
                    append("NextToken",it)
                }
                
            }
        }
            
        return builder
    }
}
