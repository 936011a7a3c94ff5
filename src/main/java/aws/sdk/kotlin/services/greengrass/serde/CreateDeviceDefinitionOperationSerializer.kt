/*
 * Builds the HTTP POST for creating a device definition from a CreateDeviceDefinitionRequest.
 * serialize sets the method, a fixed path and an optional client-token header. It then asks
 * serializeCreateDeviceDefinitionOperationBody for the JSON body.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class CreateDeviceDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateDeviceDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDeviceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                // The path is fixed and carries no request values.
                path.encoded = "/greengrass/definition/devices"
            }
        }
        builder.headers {
            // The header is only sent when a client token is set.
            if (input.amznClientToken != null) {
                append("X-Amzn-Client-Token", input.amznClientToken)
            }
        }
        val payload = serializeCreateDeviceDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type that is already present rather than overwriting it.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeCreateDeviceDefinitionOperationBody(context: ExecutionContext, input: CreateDeviceDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    with(serializer.beginStruct(OBJ_DESCRIPTOR)) {
        // Null members are left out of the JSON entirely. InitialVersion is written as a nested
        // struct by serializeDeviceDefinitionVersionDocument.
        input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeDeviceDefinitionVersionDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Each map entry becomes one key/value pair, so an empty but non-null map is still
        // written, as an empty object.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
        endStruct()
    }
    return serializer.toByteArray()
}

private val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

/**
 * This key is lowercase "tags", unlike the capitalised keys "InitialVersion" and "Name".
 */
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(INITIALVERSION_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
    field(TAGS_DESCRIPTOR)
}
