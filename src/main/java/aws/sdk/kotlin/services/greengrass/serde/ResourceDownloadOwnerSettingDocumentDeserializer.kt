/*
 * Reads a ResourceDownloadOwnerSetting JSON object into its model, with GroupOwner as text and
 * GroupPermission as a Permission enum. Any other key is skipped, and correctErrors runs before
 * the model is built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Permission
import aws.sdk.kotlin.services.greengrass.model.ResourceDownloadOwnerSetting
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceDownloadOwnerSettingDocument(deserializer: Deserializer): ResourceDownloadOwnerSetting {
    val builder = ResourceDownloadOwnerSetting.Builder()
    val GROUPOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupOwner"))
    val GROUPPERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("GroupPermission"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPOWNER_DESCRIPTOR)
        field(GROUPPERMISSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are matched by descriptor index, so their order in the JSON does not matter,
            // and a repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                GROUPOWNER_DESCRIPTOR.index -> builder.groupOwner = deserializeString()
                // The permission arrives as a string and is mapped through Permission.fromValue,
                // so the wire text, not a Kotlin constant name, decides the enum value.
                GROUPPERMISSION_DESCRIPTOR.index -> builder.groupPermission = Permission.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
