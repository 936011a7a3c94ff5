/*
 * Writes a SecretsManagerSecretResourceData as a structure with JSON member names through the
 * given Serializer. It uses the same descriptors and keys as the matching deserializer, and writes
 * each property only when it is non-null.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.SecretsManagerSecretResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSecretsManagerSecretResourceDataDocument(serializer: Serializer, input: SecretsManagerSecretResourceData) {
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ARN"))
    val ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AdditionalStagingLabelsToDownload"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        // The list key is omitted when the list is null. An empty list still writes the key with
        // no elements. Labels are written as strings in list order.
        if (input.additionalStagingLabelsToDownload != null) {
            listField(ADDITIONALSTAGINGLABELSTODOWNLOAD_DESCRIPTOR) {
                for (el0 in input.additionalStagingLabelsToDownload) {
                    serializeString(el0)
                }
            }
        }
    }
}
