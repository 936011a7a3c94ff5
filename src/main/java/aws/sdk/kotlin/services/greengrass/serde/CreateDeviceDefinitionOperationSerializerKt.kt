package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateDeviceDefinitionOperationBody(context: ExecutionContext, input: CreateDeviceDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    with(serializer.beginStruct(OBJ_DESCRIPTOR)) {
        // Null members are left out of the JSON instead of being written as null.
        input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeDeviceDefinitionVersionDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The map is written only when tags is non-null. An empty map still produces an empty
        // "tags" object.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
        // The struct must be closed before toByteArray, or the output JSON is incomplete.
        endStruct()
    }
    return serializer.toByteArray()
}

private val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

/**
 * The wire key is lowercase "tags", unlike the other names. Changing it changes what the service
 * receives.
 */
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(INITIALVERSION_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
    field(TAGS_DESCRIPTOR)
}
