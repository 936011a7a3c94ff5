/*
 * Reads the execution-config object. "IsolationMode" is read as a string and mapped to
 * `FunctionIsolationMode`, and "RunAs" is read by `deserializeFunctionRunAsConfigDocument` with
 * the same deserializer. Unknown keys are skipped, and the builder is corrected before it is
 * built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionExecutionConfig
import aws.sdk.kotlin.services.greengrass.model.FunctionIsolationMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionExecutionConfigDocument(deserializer: Deserializer): FunctionExecutionConfig {
    val builder = FunctionExecutionConfig.Builder()
    val ISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IsolationMode"))
    val RUNAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RunAs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISOLATIONMODE_DESCRIPTOR)
        field(RUNAS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The isolation mode is converted from its string form only after the string has
                // been read.
                ISOLATIONMODE_DESCRIPTOR.index -> builder.isolationMode = FunctionIsolationMode.fromValue(deserializeString())
                // The nested run-as object is read in place, and the loop resumes with the next
                // key after it.
                RUNAS_DESCRIPTOR.index -> builder.runAs = deserializeFunctionRunAsConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
