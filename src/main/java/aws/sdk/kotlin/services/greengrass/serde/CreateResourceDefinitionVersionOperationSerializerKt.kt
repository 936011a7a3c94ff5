@file:JvmName("CreateResourceDefinitionVersionOperationSerializerKt")

package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateResourceDefinitionVersionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a JSON object with only a "Resources" list. When resources is null the key is left out
 * entirely, so the body is just "{}".
 */
internal fun serializeCreateResourceDefinitionVersionOperationBody(context: ExecutionContext, input: CreateResourceDefinitionVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null and empty differ here: null omits the field, while an empty list still
        // writes "Resources": [].
        input.resources?.let { resources ->
            listField(RESOURCES_DESCRIPTOR) {
                for (el0 in resources) {
                    // Each element is written as a nested object by
                    // serializeResourceDocument, keeping list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeResourceDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
