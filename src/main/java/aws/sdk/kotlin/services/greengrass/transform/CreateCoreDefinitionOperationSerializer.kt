/*
 * Builds the JSON request body for creating a core definition. Field descriptors are made on each
 * call and gathered into one object descriptor. Each non-null input member is then written inside
 * a single struct, and the serializer's bytes are returned.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateCoreDefinitionOperationBody(context: ExecutionContext, input: CreateCoreDefinitionRequest): ByteArray {
        val serializer = JsonSerializer()

        val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(INITIALVERSION_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }

        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
                // The initial version is written as a nested object by
                // serializeCoreDefinitionVersionDocument. A null member is left out of the JSON
                // entirely rather than written as null.
                input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeCoreDefinitionVersionDocument) }
                input.name?.let { field(NAME_DESCRIPTOR, it) }
                // The tags map is written only when present. An empty but non-null map still
                // produces an empty "tags" object.
                if (input.tags != null) {
                    mapField(TAGS_DESCRIPTOR) {
                        input.tags?.forEach {
                            entry(it.key, it.value)
                        }
                    }
                }
            // endStruct closes the object opened by beginStruct, and it has to run before the
            // bytes are taken at the return.
            endStruct()
        }

        return serializer.toByteArray()
    }
