/*
 * Reads a FunctionDefaultExecutionConfig from a JSON object one field at a time. IsolationMode is
 * read as a string and mapped to the enum. RunAs is handed to the RunAs deserializer, and any
 * other key is skipped. The builder is filled as each field arrives, so the order of keys in the
 * input does not matter.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionDefaultExecutionConfig
import aws.sdk.kotlin.services.greengrass.model.FunctionIsolationMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionDefaultExecutionConfigDocument(deserializer: Deserializer): FunctionDefaultExecutionConfig {
    val builder = FunctionDefaultExecutionConfig.Builder()
    val ISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IsolationMode"))
    val RUNAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RunAs"))
    // The object descriptor registers both fields so that findNextFieldIndex can match each JSON
    // key to its descriptor index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISOLATIONMODE_DESCRIPTOR)
        field(RUNAS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null because the object has no more
        // fields; a key absent from the input leaves its builder property unset.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ISOLATIONMODE_DESCRIPTOR.index -> builder.isolationMode = FunctionIsolationMode.fromValue(deserializeString())
                RUNAS_DESCRIPTOR.index -> builder.runAs = deserializeFunctionRunAsConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build, so it sees the final
    // builder state.
    builder.correctErrors()
    return builder.build()
}
