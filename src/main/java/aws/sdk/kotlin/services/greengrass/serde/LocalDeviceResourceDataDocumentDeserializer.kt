/*
 * Reads one LocalDeviceResourceData object from a deserializer that it shares with the surrounding
 * document. Members are matched by their serial names, and the nested group owner setting is
 * handed to deserializeGroupOwnerSettingDocument on the same deserializer. Unknown members are
 * skipped, and the builder is corrected before it is built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.LocalDeviceResourceData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLocalDeviceResourceDataDocument(deserializer: Deserializer): LocalDeviceResourceData {
    val builder = LocalDeviceResourceData.Builder()
    val GROUPOWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroupOwnerSetting"))
    val SOURCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourcePath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPOWNERSETTING_DESCRIPTOR)
        field(SOURCEPATH_DESCRIPTOR)
    }
    // Members may come in any order, and a member absent from the input leaves its builder
    // property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole sub-object from the shared deserializer, so
                // the loop resumes at the next member.
                GROUPOWNERSETTING_DESCRIPTOR.index -> builder.groupOwnerSetting = deserializeGroupOwnerSettingDocument(deserializer)
                SOURCEPATH_DESCRIPTOR.index -> builder.sourcePath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
