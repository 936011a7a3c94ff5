/*
 * Reads a LocalVolumeResourceData object from a structured document through the runtime
 * Deserializer and fills a builder field by field. Three field descriptors tie the serialized
 * names to indices inside one object descriptor. The read loop matches each field index against
 * those descriptors. String fields are read directly, and the nested GroupOwnerSetting is passed
 * to its own deserializer function.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.LocalVolumeResourceData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLocalVolumeResourceDataDocument(deserializer: Deserializer): LocalVolumeResourceData {
    val builder = LocalVolumeResourceData.Builder()
    val DestinationPathDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val GroupOwnerSettingDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroupOwnerSetting"))
    val SourcePathDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourcePath"))
    val LocalVolumeResourceDataDescriptor = SdkObjectDescriptor.build {
        field(DestinationPathDescriptor)
        field(GroupOwnerSettingDescriptor)
        field(SourcePathDescriptor)
    }
    deserializer.deserializeStruct(LocalVolumeResourceDataDescriptor) {
        loop@while (true) {
            // A null index marks the end of the object. An index that matches none of the three
            // descriptors is passed to skipValue, so the reader moves past that value and keeps
            // going.
            when (findNextFieldIndex()) {
                DestinationPathDescriptor.index -> builder.destinationPath = deserializeString()
                // The same deserializer is passed in, so the nested struct is read from the
                // current position in the stream.
                GroupOwnerSettingDescriptor.index -> builder.groupOwnerSetting = deserializeGroupOwnerSettingDocument(deserializer)
                SourcePathDescriptor.index -> builder.sourcePath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs once, after the loop has ended, so it sees every field that was set before build
    // is called.
    builder.correctErrors()
    return builder.build()
}
