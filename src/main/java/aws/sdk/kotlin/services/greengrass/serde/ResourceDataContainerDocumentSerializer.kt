/*
 * Writes a ResourceDataContainer as a JSON object with one nested object per non-null member,
 * using that member's own document serializer. Each call builds a field descriptor per member and
 * collects them into an object descriptor. The serializeStruct block then checks each member in
 * turn. Members that are null produce no key at all.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResourceDataContainer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeResourceDataContainerDocument(serializer: Serializer, input: ResourceDataContainer) {
    // The Struct kind marks each value as a nested object, and the JsonSerialName text is the
    // exact key written to the JSON output.
    val LOCALDEVICERESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalDeviceResourceData"))
    val LOCALVOLUMERESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalVolumeResourceData"))
    val S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3MachineLearningModelResourceData"))
    val SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SageMakerMachineLearningModelResourceData"))
    val SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SecretsManagerSecretResourceData"))

    // The object descriptor registers every field the container may hold, and serializeStruct is
    // given this set up front.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCALDEVICERESOURCEDATA_DESCRIPTOR)
        field(LOCALVOLUMERESOURCEDATA_DESCRIPTOR)
        field(S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR)
        field(SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR)
        field(SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR)
    }

    // Members are written in the order listed here, so when several are set their keys appear in
    // this order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is skipped by the safe call. A present member is passed, with its
        // descriptor, to the named function, which writes the nested object under that key.
        input.localDeviceResourceData?.let { field(LOCALDEVICERESOURCEDATA_DESCRIPTOR, it, ::serializeLocalDeviceResourceDataDocument) }
        input.localVolumeResourceData?.let { field(LOCALVOLUMERESOURCEDATA_DESCRIPTOR, it, ::serializeLocalVolumeResourceDataDocument) }
        input.s3MachineLearningModelResourceData?.let { field(S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR, it, ::serializeS3MachineLearningModelResourceDataDocument) }
        input.sageMakerMachineLearningModelResourceData?.let { field(SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR, it, ::serializeSageMakerMachineLearningModelResourceDataDocument) }
        input.secretsManagerSecretResourceData?.let { field(SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR, it, ::serializeSecretsManagerSecretResourceDataDocument) }
    }
}
