/*
 * Reads the run-as object into a `FunctionRunAsConfig` made of two integers, "Gid" and "Uid".
 * Unknown keys are skipped, absent ones stay unset, and the builder is corrected before it is
 * built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionRunAsConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionRunAsConfigDocument(deserializer: Deserializer): FunctionRunAsConfig {
    val builder = FunctionRunAsConfig.Builder()
    val GID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Gid"))
    val UID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Uid"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GID_DESCRIPTOR)
        field(UID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both ids are read as `Int`. `{"Uid":1000}` sets only `uid` and leaves `gid`
                // unset rather than zero.
                GID_DESCRIPTOR.index -> builder.gid = deserializeInt()
                UID_DESCRIPTOR.index -> builder.uid = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
