/*
 * Turns a CreateDeviceDefinitionRequest into a JSON request body. Descriptors naming each JSON key
 * are grouped into one object descriptor, the request's members are written through a
 * JsonSerializer, and the resulting bytes are returned.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Each null member is skipped, so its key does not appear in the body.
 */
private fun serializeCreateDeviceDefinitionOperationBody(context: ExecutionContext, input: CreateDeviceDefinitionRequest): ByteArray {
        val serializer = JsonSerializer()
        val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(INITIALVERSION_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // The nested version document is written by serializeDeviceDefinitionVersionDocument,
            // passed in as a function reference.
            input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeDeviceDefinitionVersionDocument) }
            input.name?.let { field(NAME_DESCRIPTOR, it) }
            if (input.tags != null) {
                mapField(TAGS_DESCRIPTOR) {
                    // Each tag becomes one entry of the object under the lowercase key "tags", in
                    // the map's iteration order.
                    input.tags.forEach { (key, value) -> entry(key, value) }
                }
            }
        }

        return serializer.toByteArray()
}
