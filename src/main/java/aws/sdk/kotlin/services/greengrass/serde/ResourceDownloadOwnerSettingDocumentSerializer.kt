/*
 * Writes a ResourceDownloadOwnerSetting as a JSON object with the keys GroupOwner and
 * GroupPermission. The descriptors are rebuilt on each call, and only non-null properties are
 * emitted, so an input with both properties null produces an empty object.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResourceDownloadOwnerSetting
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeResourceDownloadOwnerSettingDocument(serializer: Serializer, input: ResourceDownloadOwnerSetting) {
    val GROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupOwner"))
    val GROUPPERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GroupPermission"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPOWNER_DESCRIPTOR)
        field(GROUPPERMISSION_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.groupOwner?.let { field(GROUPOWNER_DESCRIPTOR, it) }
            // The enum is written as its value string, not as the Kotlin constant name.
            input.groupPermission?.let { field(GROUPPERMISSION_DESCRIPTOR, it.value) }
        }
        .endStruct()
}
