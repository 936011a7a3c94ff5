/*
 * Writes a Logger model as a JSON object through the runtime's struct serializer. Each member goes
 * under the JSON name held in its field descriptor, and the five descriptors are gathered into one
 * object descriptor that opens the struct.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Logger
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLoggerDocument(serializer: Serializer, input: Logger) {
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Component"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Level"))
    val SPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Space"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    // The object descriptor groups all five field descriptors and is handed to serializeStruct to
    // open the JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LEVEL_DESCRIPTOR)
        field(SPACE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Enums go out as their wire values; null members are left out.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.component?.let { field(COMPONENT_DESCRIPTOR, it.value) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.level?.let { field(LEVEL_DESCRIPTOR, it.value) }
        // Space is declared with kind Integer and is passed through as it is, unlike the three
        // enum members, which go out through .value.
        input.space?.let { field(SPACE_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
}
