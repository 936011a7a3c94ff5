/*
 * Writes a FunctionDefaultExecutionConfig as a JSON object, using the same two field names and
 * kinds that deserializeFunctionDefaultExecutionConfigDocument reads back.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionDefaultExecutionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionDefaultExecutionConfigDocument(serializer: Serializer, input: FunctionDefaultExecutionConfig) {
    val ISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IsolationMode"))
    val RUNAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RunAs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISOLATIONMODE_DESCRIPTOR)
        field(RUNAS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the output entirely rather than written as JSON null.
        // The enum is written as its value string.
        input.isolationMode?.let { field(ISOLATIONMODE_DESCRIPTOR, it.value) }
        // RunAs is a nested object, so writing it is delegated to
        // serializeFunctionRunAsConfigDocument within this struct.
        input.runAs?.let { field(RUNAS_DESCRIPTOR, it, ::serializeFunctionRunAsConfigDocument) }
    }
}
