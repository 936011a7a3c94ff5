/*
 * Reads a ResourceDefinitionVersion from a JSON object into a builder. The loop asks for the next
 * known field index. "Resources" is read as a list whose elements each go through
 * deserializeResourceDocument. Unknown keys are skipped. The loop ends when no fields remain, and
 * then the builder is corrected and built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Resource
import aws.sdk.kotlin.services.greengrass.model.ResourceDefinitionVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeResourceDefinitionVersionDocument(deserializer: Deserializer): ResourceDefinitionVersion {
    val builder = ResourceDefinitionVersion.Builder()
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The labelled loop lets the null branch leave the whole loop rather than only the when.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each "Resources" key assigns a fresh list, so if the key repeats, the last
                // occurrence wins.
                RESOURCES_DESCRIPTOR.index -> builder.resources = deserializer.deserializeList(RESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<Resource>()
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        val el0 = if (nextHasValue()) {
                            deserializeResourceDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder whether or not Resources was present, before build creates
    // the result.
    builder.correctErrors()
    return builder.build()
}
