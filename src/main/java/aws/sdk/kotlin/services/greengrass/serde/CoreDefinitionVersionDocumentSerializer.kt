/*
 * Writes a CoreDefinitionVersion as a struct with the single key "Cores", using the same
 * descriptor layout that the matching deserializer reads. beginStruct opens the object and the
 * field writes happen inside apply. endStruct, which closes the object, runs only after those
 * writes.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CoreDefinitionVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCoreDefinitionVersionDocument(serializer: Serializer, input: CoreDefinitionVersion) {
    // The serial name must match the one in deserializeCoreDefinitionVersionDocument, or data
    // written here will not read back.
    val CORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Cores"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORES_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null list omits "Cores". An empty list is still written as [].
        if (input.cores != null) {
            // The list writer brackets the elements, so two cores become one "Cores" array with
            // two entries.
            listField(CORES_DESCRIPTOR) {
                for (el0 in input.cores) {
                    // Each element goes through serializeCoreDocument, and list order is kept.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCoreDocument))
                }
            }
        }
    }.endStruct()
}
