/*
 * Writes a `FunctionExecutionConfig` as a JSON object. The isolation mode is written as its string
 * value, and "RunAs" is written as a nested object by `serializeFunctionRunAsConfigDocument`;
 * either field is left out when null.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionExecutionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionExecutionConfigDocument(serializer: Serializer, input: FunctionExecutionConfig) {
    val ISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("IsolationMode"))
    val RUNAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RunAs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISOLATIONMODE_DESCRIPTOR)
        field(RUNAS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Writing `it.value` sends the enum's wire string, matching the `fromValue` mapping on the
        // reading side.
        input.isolationMode?.let { field(ISOLATIONMODE_DESCRIPTOR, it.value) }
        input.runAs?.let { field(RUNAS_DESCRIPTOR, it, ::serializeFunctionRunAsConfigDocument) }
    }
}
