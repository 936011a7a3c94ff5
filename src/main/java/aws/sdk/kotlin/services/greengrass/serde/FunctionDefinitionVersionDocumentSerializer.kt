/*
 * Writes a FunctionDefinitionVersion as a JSON object with optional DefaultConfig and Functions
 * members. Each Functions element is passed to serializeFunctionDocument, so every function in the
 * list gets the same field layout.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionDefinitionVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeFunctionDefinitionVersionDocument(serializer: Serializer, input: FunctionDefinitionVersion) {
    val DEFAULTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultConfig"))
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Functions"))
    // Groups the two field descriptors into the object descriptor that serializeStruct uses for
    // this object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTCONFIG_DESCRIPTOR)
        field(FUNCTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null defaultConfig or functions is left out of the output rather than written as null,
        // while an empty functions list still produces an empty Functions array.
        input.defaultConfig?.let { field(DEFAULTCONFIG_DESCRIPTOR, it, ::serializeFunctionDefaultConfigDocument) }
        input.functions?.let { listField(FUNCTIONS_DESCRIPTOR) {
                for (el0 in it) {
                    // Wraps each element as an SdkSerializable so the list writer emits it as a
                    // nested object through serializeFunctionDocument.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeFunctionDocument))
                }
            } }
    }
}
