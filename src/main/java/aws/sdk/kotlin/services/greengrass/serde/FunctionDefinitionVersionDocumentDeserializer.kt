/*
 * Reads a FunctionDefinitionVersion from a JSON object. DefaultConfig is delegated to its own
 * deserializer. Functions is read as a list, and each element goes through
 * deserializeFunctionDocument. Unknown keys are skipped, and the field loop stops when the object
 * has no more fields. After that, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Function
import aws.sdk.kotlin.services.greengrass.model.FunctionDefinitionVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionDefinitionVersionDocument(deserializer: Deserializer): FunctionDefinitionVersion {
    val builder = FunctionDefinitionVersion.Builder()
    val DEFAULTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultConfig"))
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Functions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTCONFIG_DESCRIPTOR)
        field(FUNCTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                DEFAULTCONFIG_DESCRIPTOR.index -> builder.defaultConfig = deserializeFunctionDefaultConfigDocument(deserializer)
                // A fresh ArrayList is built each time this key is read, so a repeated Functions
                // key replaces the earlier list rather than appending to it. An empty JSON array
                // yields an empty list, not null.
                FUNCTIONS_DESCRIPTOR.index -> builder.functions =
                    deserializer.deserializeList(FUNCTIONS_DESCRIPTOR) {
                        val col0 = ArrayList<Function>()
                        // hasNextElement keeps the loop reading until the array ends. For example,
                        // [f1, null, f2] yields a list of two Functions, f1 and f2.
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializeFunctionDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // deserializeNull is still called so the null token is consumed
                                // before the next element is checked.
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
