/*
 * Writes a ResourceAccessPolicy as a structure whose Permission and ResourceId members use the
 * same JSON names that the matching deserializer looks for.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResourceAccessPolicy
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResourceAccessPolicyDocument(serializer: Serializer, input: ResourceAccessPolicy) {
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Permission"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERMISSION_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string, and each null property is left out of the
        // output instead of being written as null.
        input.permission?.let { field(PERMISSION_DESCRIPTOR, it.value) }
        input.resourceId?.let { field(RESOURCEID_DESCRIPTOR, it) }
    }
}
