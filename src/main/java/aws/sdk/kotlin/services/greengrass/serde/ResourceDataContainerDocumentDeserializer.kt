/*
 * Reads a ResourceDataContainer by walking the object's fields and passing each recognised member
 * to the matching nested deserializer. That nested deserializer consumes the sub-object from the
 * same deserializer. Five struct-typed members are known, and the builder collects whichever of
 * them appear. correctErrors and then build produce the result.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResourceDataContainer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceDataContainerDocument(deserializer: Deserializer): ResourceDataContainer {
    val builder = ResourceDataContainer.Builder()
    // Each JSON name must match the wire key exactly; the index compared in the when below is the
    // one assigned when the descriptor is registered in OBJ_DESCRIPTOR.
    val LOCALDEVICERESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalDeviceResourceData"))
    val LOCALVOLUMERESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LocalVolumeResourceData"))
    val S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3MachineLearningModelResourceData"))
    val SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SageMakerMachineLearningModelResourceData"))
    val SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SecretsManagerSecretResourceData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCALDEVICERESOURCEDATA_DESCRIPTOR)
        field(LOCALVOLUMERESOURCEDATA_DESCRIPTOR)
        field(S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR)
        field(SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR)
        field(SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested call receives the outer deserializer, not the struct iterator, so it
                // reads the sub-object at the current position before the loop asks for the next
                // field.
                LOCALDEVICERESOURCEDATA_DESCRIPTOR.index -> builder.localDeviceResourceData = deserializeLocalDeviceResourceDataDocument(deserializer)
                LOCALVOLUMERESOURCEDATA_DESCRIPTOR.index -> builder.localVolumeResourceData = deserializeLocalVolumeResourceDataDocument(deserializer)
                S3MACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR.index -> builder.s3MachineLearningModelResourceData = deserializeS3MachineLearningModelResourceDataDocument(deserializer)
                SAGEMAKERMACHINELEARNINGMODELRESOURCEDATA_DESCRIPTOR.index -> builder.sageMakerMachineLearningModelResourceData = deserializeSageMakerMachineLearningModelResourceDataDocument(deserializer)
                SECRETSMANAGERSECRETRESOURCEDATA_DESCRIPTOR.index -> builder.secretsManagerSecretResourceData = deserializeSecretsManagerSecretResourceDataDocument(deserializer)
                // If a key appears more than once, the later value overwrites the earlier one in
                // the builder; keys outside the five known ones are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
