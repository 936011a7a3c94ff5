package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateGroupVersionOperationSerializer : HttpSerializer.NonStreaming<CreateGroupVersionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("versions"))
            }
        }
        builder.headers {
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(serializeCreateGroupVersionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
