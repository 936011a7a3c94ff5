/*
 * Writes a GroupOwnerSetting as a JSON object with a boolean AutoAddGroupOwner and a string
 * GroupOwner. It uses the same JSON names that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GroupOwnerSetting
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGroupOwnerSettingDocument(serializer: Serializer, input: GroupOwnerSetting) {
    val AUTOADDGROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAddGroupOwner"))
    val GROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupOwner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADDGROUPOWNER_DESCRIPTOR)
        field(GROUPOWNER_DESCRIPTOR)
    }
    // Each member is written only when non-null. A false autoAddGroupOwner is still sent, while an
    // unset one omits the key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoAddGroupOwner?.let { field(AUTOADDGROUPOWNER_DESCRIPTOR, it) }
        input.groupOwner?.let { field(GROUPOWNER_DESCRIPTOR, it) }
    }
}
