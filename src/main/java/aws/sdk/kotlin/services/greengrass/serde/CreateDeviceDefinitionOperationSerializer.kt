package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateDeviceDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateDeviceDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDeviceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                // The path is fixed and has no labels to substitute.
                path.encoded = "/greengrass/definition/devices"
            }
        }
        builder.headers {
            // The header is only sent when a client token is set. A null token omits it entirely.
            if (input.amznClientToken != null) {
                append("X-Amzn-Client-Token", input.amznClientToken)
            }
        }
        val payload = serializeCreateDeviceDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The Content-Type is only added when a body exists, and setMissing keeps any value
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
