package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSoftwareUpdateJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSoftwareUpdateJobOperationSerializer : HttpSerializer.NonStreaming<CreateSoftwareUpdateJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSoftwareUpdateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/greengrass/updates"
        }

        builder.headers {
            // The client-token header is sent only when a token is set. A null token adds no
            // header at all.
            input.amznClientToken?.let {
                append("X-Amzn-Client-Token", it)
            }
        }

        // All non-header fields go into the JSON body, which is always set even when it holds no
        // fields.
        val payload = serializeCreateSoftwareUpdateJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // set Content-Type if we have a body
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already placed on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
