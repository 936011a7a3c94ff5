/*
 * Reads an S3 machine-learning model resource entry from a JSON object. DestinationPath and S3Uri
 * are read as strings, OwnerSetting is passed to the owner-setting deserializer, and unknown
 * members are skipped. Each member found is assigned to the builder, and build produces the result
 * after correctErrors has run once the loop ends.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.S3MachineLearningModelResourceData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeS3MachineLearningModelResourceDataDocument(deserializer: Deserializer): S3MachineLearningModelResourceData {
    val builder = S3MachineLearningModelResourceData.Builder()
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OwnerSetting"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    // Each descriptor's index is what findNextFieldIndex reports for its JSON name, and the when
    // branches below match on these indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONPATH_DESCRIPTOR)
        field(OWNERSETTING_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                DESTINATIONPATH_DESCRIPTOR.index -> builder.destinationPath = deserializeString()
                OWNERSETTING_DESCRIPTOR.index -> builder.ownerSetting = deserializeResourceDownloadOwnerSettingDocument(deserializer)
                S3URI_DESCRIPTOR.index -> builder.s3Uri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
