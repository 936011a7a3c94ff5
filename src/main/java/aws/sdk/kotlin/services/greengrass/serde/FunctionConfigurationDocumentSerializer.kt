/*
 * Writes a `FunctionConfiguration` as a JSON object in which every non-null property becomes a
 * field. The enum is written through its string value, and the nested environment is written by
 * `serializeFunctionConfigurationEnvironmentDocument`. This is the writing side of the same
 * "EncodingType" through "Timeout" names that the matching reader uses.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionConfigurationDocument(serializer: Serializer, input: FunctionConfiguration) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as `it.value`, its wire string, not as the Kotlin object.
        input.encodingType?.let { field(ENCODINGTYPE_DESCRIPTOR, it.value) }
        // The environment is passed with a function reference, so it is written as a nested JSON
        // object by its own serializer.
        input.environment?.let { field(ENVIRONMENT_DESCRIPTOR, it, ::serializeFunctionConfigurationEnvironmentDocument) }
        input.execArgs?.let { field(EXECARGS_DESCRIPTOR, it) }
        input.executable?.let { field(EXECUTABLE_DESCRIPTOR, it) }
        input.functionRuntimeOverride?.let { field(FUNCTIONRUNTIMEOVERRIDE_DESCRIPTOR, it) }
        // Only null is left out, so a memory size of 0 or `pinned` = false is still written.
        input.memorySize?.let { field(MEMORYSIZE_DESCRIPTOR, it) }
        input.pinned?.let { field(PINNED_DESCRIPTOR, it) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
    }
}
