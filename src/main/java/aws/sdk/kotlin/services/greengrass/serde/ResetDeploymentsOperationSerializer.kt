/*
 * Builds the HTTP request that resets a Greengrass group's deployments. serialize starts a POST
 * builder, puts the group id into the URL path and copies the optional client token into a header.
 * It then attaches a JSON body from serializeResetDeploymentsOperationBody. The Content-Type step
 * must run after the body is assigned, because it checks that body.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResetDeploymentsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ResetDeploymentsOperationSerializer : HttpSerializer.NonStreaming<ResetDeploymentsRequest> {
    override fun serialize(context: ExecutionContext, input: ResetDeploymentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The group id is a path label, so a null value throws IllegalArgumentException here,
            // before any path segment is added.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                // Only the caller-supplied id uses label encoding; the fixed segments use path
                // encoding, and the escaped dollar sign on the last one gives a literal $reset
                // segment.
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("deployments"))
                add(PercentEncoding.Path.encode("\$reset"))
            }
        }
        builder.headers {
            // The header is appended only when a token is present; a null token adds no header at
            // all.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(serializeResetDeploymentsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only fills one in when
            // none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeResetDeploymentsOperationBody(context: ExecutionContext, input: ResetDeploymentsRequest): ByteArray {
    val serializer = JsonSerializer()
    val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Force"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Force is written only when non-null, so a request without it still serializes an object,
        // just with no members.
        input.force?.let { field(FORCE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
