package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateGroupOperationSerializer : HttpSerializer.NonStreaming<CreateGroupRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed and has no labels, so nothing from the input is encoded into it.
            path.encoded = "/greengrass/groups"
        }
        builder.headers {
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(
            serializeCreateGroupOperationBody(
                context,
                input
            )
        )
        // Content-Type is only added when there is a body. setMissing keeps any value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
