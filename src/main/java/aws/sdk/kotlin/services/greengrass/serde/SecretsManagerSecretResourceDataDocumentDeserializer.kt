/*
 * Reads a SecretsManagerSecretResourceData from a Deserializer positioned at a structure. Each
 * member key is matched to a descriptor index. The ARN is read as a string and the staging labels
 * as a list of strings. The filled builder is then corrected and built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.SecretsManagerSecretResourceData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSecretsManagerSecretResourceDataDocument(deserializer: Deserializer): SecretsManagerSecretResourceData {
    val builder = SecretsManagerSecretResourceData.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ARN"))
    val ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalStagingLabelsToDownload"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs once per member until findNextFieldIndex returns null, so members may
        // arrive in any order.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR.index -> builder.additionalStagingLabelsToDownload =
                    deserializer.deserializeList(ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        // For example, ["a", null, "b"] yields ["a", "b"], and an empty JSON array
                        // yields an empty list rather than null.
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index ends the structure. Any other unmatched index is a key not listed
                // in OBJ_DESCRIPTOR, and its value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every member has been read, so it sees the builder's final
    // state before build.
    builder.correctErrors()
    return builder.build()
}
