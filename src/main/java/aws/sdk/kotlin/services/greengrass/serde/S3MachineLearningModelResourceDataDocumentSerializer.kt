/*
 * Writes S3MachineLearningModelResourceData as a JSON object with the keys DestinationPath,
 * OwnerSetting and S3Uri. Any null property is left out.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.S3MachineLearningModelResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeS3MachineLearningModelResourceDataDocument(serializer: Serializer, input: S3MachineLearningModelResourceData) {
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OwnerSetting"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONPATH_DESCRIPTOR)
        field(OWNERSETTING_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }
    // Members are written in this order between beginStruct and endStruct. Every field write must
    // happen between these two calls.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.destinationPath?.let { field(DESTINATIONPATH_DESCRIPTOR, it) }
            // The owner setting is passed with serializeResourceDownloadOwnerSettingDocument as
            // its writer, so it is emitted as a nested object through the imported field
            // extension.
            input.ownerSetting?.let { field(OWNERSETTING_DESCRIPTOR, it, ::serializeResourceDownloadOwnerSettingDocument) }
            input.s3Uri?.let { field(S3URI_DESCRIPTOR, it) }
        }
        .endStruct()
}
