/*
 * Builds the HTTP GET request that fetches one version of a subscription definition. Both ids go
 * into the URL path, and the optional NextToken goes into the query.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetSubscriptionDefinitionVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetSubscriptionDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<GetSubscriptionDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: GetSubscriptionDefinitionVersionRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // A null id fails here with IllegalArgumentException before any path segment is added.
            requireNotNull(input.subscriptionDefinitionId) { "subscriptionDefinitionId is bound to the URI and must not be null" }
            requireNotNull(input.subscriptionDefinitionVersionId) { "subscriptionDefinitionVersionId is bound to the URI and must not be null" }
            // For ids abc and v1 the path becomes
            // /greengrass/definition/subscriptions/abc/versions/v1. The ids use label encoding,
            // and the fixed words use path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("subscriptions"))
                add(PercentEncoding.SmithyLabel.encode(input.subscriptionDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
                add(PercentEncoding.SmithyLabel.encode(input.subscriptionDefinitionVersionId))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // NextToken is sent only when it is set; otherwise no query parameter is added.
                if (input.nextToken != null) add("NextToken", input.nextToken)
            }
        }
    }
}
