package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateSubscriptionDefinitionOperationSerializer :
    HttpSerializer.NonStreaming<CreateSubscriptionDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSubscriptionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/greengrass/definition/subscriptions"

        // The client token header is sent only when a token is set. A null token leaves the header
        // out entirely.
        input.amznClientToken?.let { builder.headers.append("X-Amzn-Client-Token", it) }

        val payload = serializeCreateSubscriptionDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not Empty. setMissing keeps any Content-Type
        // already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
