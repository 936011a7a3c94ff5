/*
 * Writes a FunctionDefaultConfig as a JSON object with at most one key, Execution. Its value is
 * produced by serializeFunctionDefaultExecutionConfigDocument, and a null execution gives an empty
 * object.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionDefaultConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionDefaultConfigDocument(serializer: Serializer, input: FunctionDefaultConfig) {
    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Execution"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The key name matches the one the deserializer looks for, so a written object reads back
        // with its execution intact.
        input.execution?.let { field(EXECUTION_DESCRIPTOR, it, ::serializeFunctionDefaultExecutionConfigDocument) }
    }
}
