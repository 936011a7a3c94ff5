/*
 * Builds a CoreDefinitionVersion from a struct by filling a builder while the reader walks the
 * object's keys, and hands each list element to deserializeCoreDocument. The descriptors are
 * created on every call, and they must be registered in the object descriptor before reading
 * starts. The builder is built only once the key loop has ended.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Core
import aws.sdk.kotlin.services.greengrass.model.CoreDefinitionVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads an object whose only known key is "Cores". Other keys are skipped, and a missing key
 * leaves cores unset.
 */
fun deserializeCoreDefinitionVersionDocument(deserializer: Deserializer): CoreDefinitionVersion {
    val builder = CoreDefinitionVersion.Builder()
    val CORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Cores"))

    // Registering the field here lets findNextFieldIndex report a "Cores" key as
    // CORES_DESCRIPTOR.index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index means the object has ended. Unknown keys go through skipValue so the
            // reader stays lined up on the next key.
            when (findNextFieldIndex()) {
                CORES_DESCRIPTOR.index ->
                    builder.cores =
                        deserializer.deserializeList(CORES_DESCRIPTOR) {
                            // An empty array gives an empty list, not null, and [c1, null, c2]
                            // gives a list of two.
                            val col0 = mutableListOf<Core>()
                            while (hasNextElement()) {
                                // null elements are skipped
                                val el0 = if (nextHasValue()) { deserializeCoreDocument(deserializer) } else { deserializeNull(); continue }
                                col0.add(el0)
                            }
                            col0
                        }
                null -> break
                else -> skipValue()
            }
        }
        // Runs only after the closing brace has been reached.
        builder.correctErrors()
        // The return ends the whole function from inside the struct lambda, which only compiles
        // because deserializeStruct is inline.
        return builder.build()
    }
}
