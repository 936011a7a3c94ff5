/*
 * Reads a ResourceAccessPolicy from a structured deserializer. It matches each field index against
 * two descriptors, fills a builder, and then calls correctErrors and build.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Permission
import aws.sdk.kotlin.services.greengrass.model.ResourceAccessPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceAccessPolicyDocument(deserializer: Deserializer): ResourceAccessPolicy {
    val builder = ResourceAccessPolicy.Builder()
    val PERMISSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Permission"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERMISSION_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The wire value is read as a plain string and mapped to the enum through
                // Permission.fromValue.
                PERMISSION_DESCRIPTOR.index -> builder.permission = deserializeString().let { Permission.fromValue(it) }
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                // A null index means the object has no more fields and ends the loop, while any
                // unrecognised index is skipped, so unknown members do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
