/*
 * Builds the HTTP PUT request that updates a Greengrass device definition. serialize puts the
 * encoded definition id into the URL path and takes the JSON body from
 * serializeUpdateDeviceDefinitionOperationBody, which writes only the optional name. Both use the
 * file-private NAME_DESCRIPTOR, so the JSON key "Name" is declared in one place.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateDeviceDefinitionRequest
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

class UpdateDeviceDefinitionOperationSerializer : HttpSerialize<UpdateDeviceDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDeviceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            val segments = listOf(
                "greengrass",
                "definition",
                "devices",
                input.deviceDefinitionId.toString().encodeLabel()
            )
            // For deviceDefinitionId "abc" this yields "/greengrass/definition/devices/abc". The
            // id is label-encoded first so it can sit in one path segment.
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        val payload = serializeUpdateDeviceDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set and adds the JSON type only
            // when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateDeviceDefinitionOperationBody(context: ExecutionContext, input: UpdateDeviceDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name writes no field, so the body is {}. A name of "lab" gives {"Name":"lab"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
