/*
 * Writes a LocalVolumeResourceData as a structured object using the same three serialized names
 * that the matching deserializer reads. Each property is written only when it is non-null. The
 * nested GroupOwnerSetting is written by a function reference to its own serializer.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.LocalVolumeResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLocalVolumeResourceDataDocument(serializer: Serializer, input: LocalVolumeResourceData) {
    val DestinationPathDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val GroupOwnerSettingDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroupOwnerSetting"))
    val SourcePathDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourcePath"))
    val LocalVolumeResourceDataDescriptor = SdkObjectDescriptor.build {
        field(DestinationPathDescriptor)
        field(GroupOwnerSettingDescriptor)
        field(SourcePathDescriptor)
    }
    serializer.serializeStruct(LocalVolumeResourceDataDescriptor) {
        // A null property is left out entirely rather than written as null. For example, if only
        // sourcePath is set, the object holds just the SourcePath entry.
        input.destinationPath?.let { field(DestinationPathDescriptor, it) }
        input.groupOwnerSetting?.let { field(GroupOwnerSettingDescriptor, it, ::serializeGroupOwnerSettingDocument) }
        input.sourcePath?.let { field(SourcePathDescriptor, it) }
    }
}
