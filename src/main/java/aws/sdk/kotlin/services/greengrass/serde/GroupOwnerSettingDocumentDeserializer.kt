/*
 * Reads a JSON object into a GroupOwnerSetting. AutoAddGroupOwner is read as a boolean and
 * GroupOwner as a string, and any other members are skipped.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GroupOwnerSetting
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGroupOwnerSettingDocument(deserializer: Deserializer): GroupOwnerSetting {
    val builder = GroupOwnerSetting.Builder()
    val AUTOADDGROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAddGroupOwner"))
    val GROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupOwner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADDGROUPOWNER_DESCRIPTOR)
        field(GROUPOWNER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends at a null index, meaning the object is exhausted. A member that
            // appears twice is assigned twice, so the later value is the one kept.
            when (findNextFieldIndex()) {
                AUTOADDGROUPOWNER_DESCRIPTOR.index -> builder.autoAddGroupOwner = deserializeBoolean()
                GROUPOWNER_DESCRIPTOR.index -> builder.groupOwner = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build returns the setting.
    builder.correctErrors()
    return builder.build()
}
