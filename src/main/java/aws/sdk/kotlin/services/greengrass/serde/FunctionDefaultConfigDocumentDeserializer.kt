/*
 * Reads a FunctionDefaultConfig from a JSON object by walking the fields the deserializer reports
 * and filling a builder, then building the result. Execution is the only recognised key, and its
 * value is parsed by the nested execution-config deserializer.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionDefaultConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionDefaultConfigDocument(deserializer: Deserializer): FunctionDefaultConfig {
    val builder = FunctionDefaultConfig.Builder()

    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Execution"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next matched descriptor, or null at the
            // end of the object; any other index means an unknown key, which is skipped rather
            // than failing.
            when (findNextFieldIndex()) {
                EXECUTION_DESCRIPTOR.index -> builder.execution = deserializeFunctionDefaultExecutionConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
