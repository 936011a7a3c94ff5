/*
 * Builds the HTTP request for UpdateGroupCertificateConfiguration: a PUT whose path carries the
 * group id and whose JSON body carries the certificate expiry. The serialize method sets the
 * method and path, then calls serializeUpdateGroupCertificateConfigurationOperationBody for the
 * body bytes and adds a JSON content type.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateGroupCertificateConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateGroupCertificateConfigurationOperationSerializer : HttpSerialize<UpdateGroupCertificateConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateGroupCertificateConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PUT
        builder.url {
            // For groupId "abc" this gives
            // "/greengrass/groups/abc/certificateauthorities/configuration/expiry". encodeLabel
            // percent-encodes the id so characters such as '/' cannot add path segments.
            path = listOf("greengrass", "groups", input.groupId.toString().encodeLabel(), "certificateauthorities", "configuration", "expiry").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeUpdateGroupCertificateConfigurationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already present on the builder and adds
        // application/json only when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeUpdateGroupCertificateConfigurationOperationBody(context: ExecutionContext, input: UpdateGroupCertificateConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Only the certificate expiry goes into the body, because the group id travels in the path.
    val CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateExpiryInMilliseconds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null expiry leaves the field out, so the body is an empty JSON object.
        input.certificateExpiryInMilliseconds?.let { field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
