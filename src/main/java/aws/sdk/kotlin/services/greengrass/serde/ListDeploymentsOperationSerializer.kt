/*
 * Builds the GET request for ListDeployments. The path is
 * /greengrass/groups/{groupId}/deployments, with maxResults and nextToken added as query
 * parameters only when they are set. The request has no body. For groupId "g1" with only
 * maxResults set, the URL becomes /greengrass/groups/g1/deployments?MaxResults=… and has no
 * NextToken parameter.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListDeploymentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for operation [ListDeployments].
 */
internal class ListDeploymentsOperationSerializer : HttpSerializer.NonStreaming<ListDeploymentsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListDeploymentsRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            // groupId forms part of the path, so a null value throws IllegalArgumentException
            // before any segment is added.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                // Fixed segments use the path encoding, while the caller-supplied groupId is
                // encoded with the Smithy label encoding as a single segment.
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("deployments"))
            }

            // Values are given decoded here and encoded with the Smithy label encoding when the
            // query is formed.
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
