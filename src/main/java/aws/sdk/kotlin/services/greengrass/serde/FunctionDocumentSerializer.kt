/*
 * Writes a Function as a JSON object using the same three member names that
 * deserializeFunctionDocument reads. FunctionArn and Id are written as strings, and
 * FunctionConfiguration is delegated to its own document serializer.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Function
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * serializeFunctionDefinitionVersionDocument calls this for each element of its Functions list.
 */
public fun serializeFunctionDocument(serializer: Serializer, input: Function) {
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FunctionConfiguration"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONCONFIGURATION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    // Only non-null properties are written, so a Function with all three properties null yields an
    // empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.functionArn?.let { field(FUNCTIONARN_DESCRIPTOR, it) }
        input.functionConfiguration?.let { field(FUNCTIONCONFIGURATION_DESCRIPTOR, it, ::serializeFunctionConfigurationDocument) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
    }
}
