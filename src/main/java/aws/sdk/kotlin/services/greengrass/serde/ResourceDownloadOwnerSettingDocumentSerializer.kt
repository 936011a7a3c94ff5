package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResourceDownloadOwnerSetting
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Writes the setting as one JSON object. A null member is left out entirely rather than written as
 * null, so an input with both null becomes {}.
 */
fun serializeResourceDownloadOwnerSettingDocument(serializer: Serializer, input: ResourceDownloadOwnerSetting) {
    val goSerialName = "GroupOwner"
    val goFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName(goSerialName))
    val grpSerialName = "GroupPermission"
    val grpFieldDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName(grpSerialName))
    
    val objDescriptorBuilder = SdkObjectDescriptor.build {
        field(goFieldDescriptor)
        field(grpFieldDescriptor)
    }
    serializer.beginStruct(objDescriptorBuilder)
        .apply {
            input.groupOwner?.let { field(goFieldDescriptor, it) }
            // The enum is written through its value, matching the SerialKind.Enum on its
            // descriptor.
            input.groupPermission?.let { field(grpFieldDescriptor, it.value) }
        }
        .endStruct()
}
