/*
 * Writes a FunctionRunAsConfig as a JSON object with integer Gid and Uid members. It builds the
 * field descriptors on each call and emits only the members that are set.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionRunAsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionRunAsConfigDocument(serializer: Serializer, input: FunctionRunAsConfig) {
    val GID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Gid"))
    val UID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Uid"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GID_DESCRIPTOR)
        field(UID_DESCRIPTOR)
    }
    // A null gid or uid leaves that key out, so a config with neither set is written as an object
    // with no members.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.gid?.let { field(GID_DESCRIPTOR, it) }
        input.uid?.let { field(UID_DESCRIPTOR, it) }
    }
}
