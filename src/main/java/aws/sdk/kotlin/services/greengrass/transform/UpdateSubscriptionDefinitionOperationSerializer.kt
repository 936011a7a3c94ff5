package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateSubscriptionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the PUT request that updates a subscription definition. The id goes in the path, and the
 * optional name goes in the JSON body.
 */
class UpdateSubscriptionDefinitionOperationSerializer : HttpSerialize<UpdateSubscriptionDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSubscriptionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // encodeLabel escapes the id as a single segment, so a slash or other reserved
            // character in it cannot reshape the path.
            path = "/greengrass/definition/subscriptions/${input.subscriptionDefinitionId.toString().encodeLabel()}"
        }
        val payload = serializeUpdateSubscriptionDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The payload was just set as bytes, so this branch always runs. setMissing does not
        // overwrite an existing Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
