package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.S3MachineLearningModelResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Members are written in the order DestinationPath, OwnerSetting, S3Uri. Any null member is
 * omitted rather than emitted as null.
 */
fun serializeS3MachineLearningModelResourceDataDocument(serializer: Serializer, input: S3MachineLearningModelResourceData) {
    val dpSerialName = "DestinationPath"
    val dpFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName(dpSerialName))
    val osSerialName = "OwnerSetting"
    val osFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName(osSerialName))
    val s3uSerialName = "S3Uri"
    val s3uFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName(s3uSerialName))
    
    // The descriptor lists every field the apply block may write, including ones skipped as null.
    val objDescriptorBuilder = SdkObjectDescriptor.build {
        field(dpFieldDescriptor)
        field(osFieldDescriptor)
        field(s3uFieldDescriptor)
    }
    serializer.beginStruct(objDescriptorBuilder)
        .apply {
            input.destinationPath?.let { field(dpFieldDescriptor, it) }
            // The nested setting is written by serializeResourceDownloadOwnerSettingDocument,
            // which opens and closes its own object.
            input.ownerSetting?.let { field(osFieldDescriptor, it, ::serializeResourceDownloadOwnerSettingDocument) }
            input.s3Uri?.let { field(s3uFieldDescriptor, it) }
        }
        .endStruct()
}
