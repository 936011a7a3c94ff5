/*
 * Writes a LocalDeviceResourceData as a JSON object through a supplied serializer. It uses the
 * same two serial names that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.LocalDeviceResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLocalDeviceResourceDataDocument(
    serializer: Serializer,
    input: LocalDeviceResourceData,
) {
    val GROUPOWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroupOwnerSetting"))
    val SOURCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourcePath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPOWNERSETTING_DESCRIPTOR)
        field(SOURCEPATH_DESCRIPTOR)
    }
    // Null members are left out rather than written as JSON null, so an input with both members
    // null produces an empty object {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // serializeGroupOwnerSettingDocument is passed as a function reference and writes the
        // nested object in place.
        input.groupOwnerSetting?.let { field(GROUPOWNERSETTING_DESCRIPTOR, it, ::serializeGroupOwnerSettingDocument) }
        input.sourcePath?.let { field(SOURCEPATH_DESCRIPTOR, it) }
    }
}
