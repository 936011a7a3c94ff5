/*
 * Reads a Function from a JSON object by matching each field index against three descriptors and
 * filling a Function.Builder as each known member appears. Members may arrive in any order, and
 * unknown ones are skipped. The loop ends when no field remains, and then the builder is finished.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Function
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeFunctionDocument(deserializer: Deserializer): Function {
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FunctionConfiguration"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONCONFIGURATION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        val builder = Function.Builder()
        // findNextFieldIndex returns null once the object has no more fields, which is the only
        // exit from this loop.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If a member appears twice, the later value overwrites the earlier one in the
                // builder.
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                // FunctionConfiguration is a nested object, so it is read by its own document
                // deserializer on the same deserializer.
                FUNCTIONCONFIGURATION_DESCRIPTOR.index -> builder.functionConfiguration = deserializeFunctionConfigurationDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }

        // Runs on the builder only after every field has been read and just before build is
        // called.
        builder.correctErrors()
        return@deserializeStruct builder.build()
    }
}
