/*
 * Reads a SageMaker machine-learning model resource entry from a JSON object. It works like the S3
 * variant, except that the third member is SageMakerJobArn. Strings are read directly,
 * OwnerSetting goes to the owner-setting deserializer, and keys without a descriptor are skipped.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.SageMakerMachineLearningModelResourceData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSageMakerMachineLearningModelResourceDataDocument(deserializer: Deserializer): SageMakerMachineLearningModelResourceData {
    val builder = SageMakerMachineLearningModelResourceData.Builder()
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OwnerSetting"))
    val SAGEMAKERJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SageMakerJobArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONPATH_DESCRIPTOR)
        field(OWNERSETTING_DESCRIPTOR)
        field(SAGEMAKERJOBARN_DESCRIPTOR)
    }
    // For example, {"SageMakerJobArn":"x","Extra":1} sets sageMakerJobArn to "x" and skips Extra.
    // The loop ends when findNextFieldIndex returns null, which leaves destinationPath and
    // ownerSetting unassigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                DESTINATIONPATH_DESCRIPTOR.index -> builder.destinationPath = deserializeString()
                OWNERSETTING_DESCRIPTOR.index -> builder.ownerSetting = deserializeResourceDownloadOwnerSettingDocument(deserializer)
                SAGEMAKERJOBARN_DESCRIPTOR.index -> builder.sageMakerJobArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
