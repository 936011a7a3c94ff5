/*
 * Reads a JSON object into a `FunctionConfiguration`. Scalar fields are read directly, and
 * "EncodingType" is read as a string and mapped through `EncodingType.fromValue`. "Environment" is
 * handed to `deserializeFunctionConfigurationEnvironmentDocument` with the same deserializer. That
 * reader in turn descends into the execution and run-as readers, so one pass over the input fills
 * the whole nested tree.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.EncodingType
import aws.sdk.kotlin.services.greengrass.model.FunctionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionConfigurationDocument(deserializer: Deserializer): FunctionConfiguration {
    val builder = FunctionConfiguration.Builder()
    val ENCODINGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncodingType"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Environment"))
    val EXECARGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecArgs"))
    val EXECUTABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Executable"))
    val FUNCTIONRUNTIMEOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionRuntimeOverride"))
    val MEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MemorySize"))
    val PINNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Pinned"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCODINGTYPE_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EXECARGS_DESCRIPTOR)
        field(EXECUTABLE_DESCRIPTOR)
        field(FUNCTIONRUNTIMEOVERRIDE_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(PINNED_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
    }
    // Fields may arrive in any order. Each one is routed by its index, and unknown keys are
    // skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as text and is converted after reading, not by the
                // deserializer.
                ENCODINGTYPE_DESCRIPTOR.index -> builder.encodingType = EncodingType.fromValue(deserializeString())
                // The nested reader is passed the outer deserializer, so reading continues in the
                // same stream right after the nested object closes.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeFunctionConfigurationEnvironmentDocument(deserializer)
                EXECARGS_DESCRIPTOR.index -> builder.execArgs = deserializeString()
                EXECUTABLE_DESCRIPTOR.index -> builder.executable = deserializeString()
                FUNCTIONRUNTIMEOVERRIDE_DESCRIPTOR.index -> builder.functionRuntimeOverride = deserializeString()
                // `MemorySize` and `Timeout` are read as `Int`. `{"MemorySize":128,"Timeout":3}`
                // sets 128 and 3.
                MEMORYSIZE_DESCRIPTOR.index -> builder.memorySize = deserializeInt()
                PINNED_DESCRIPTOR.index -> builder.pinned = deserializeBoolean()
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs once, after the whole object, including the nested environment, has been
    // read.
    builder.correctErrors()
    return builder.build()
}
