/*
 * Writes a SageMakerMachineLearningModelResourceData as a structure with JSON member names through
 * the given Serializer. Field descriptors are built again on each call and grouped into an object
 * descriptor. Each non-null property is then written as one field, and the owner setting is nested
 * through serializeResourceDownloadOwnerSettingDocument.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.SageMakerMachineLearningModelResourceData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSageMakerMachineLearningModelResourceDataDocument(serializer: Serializer, input: SageMakerMachineLearningModelResourceData) {
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OWNERSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OwnerSetting"))
    val SAGEMAKERJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SageMakerJobArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONPATH_DESCRIPTOR)
        field(OWNERSETTING_DESCRIPTOR)
        field(SAGEMAKERJOBARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out entirely, so an input with all three properties null writes
        // a structure with no members.
        input.destinationPath?.let { field(DESTINATIONPATH_DESCRIPTOR, it) }
        // The owner setting is a nested struct: serializeResourceDownloadOwnerSettingDocument
        // writes its members inside this field.
        input.ownerSetting?.let { field(OWNERSETTING_DESCRIPTOR, it, ::serializeResourceDownloadOwnerSettingDocument) }
        input.sageMakerJobArn?.let { field(SAGEMAKERJOBARN_DESCRIPTOR, it) }
    }
}
