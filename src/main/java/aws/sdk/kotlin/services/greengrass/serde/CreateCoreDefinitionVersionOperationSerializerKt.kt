package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionVersionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCoreDefinitionVersionOperationBody(context: ExecutionContext, input: CreateCoreDefinitionVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Cores"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.cores?.let { cores ->
            listField(CORES_DESCRIPTOR) {
                for (el0 in cores) serializeSdkSerializable(asSdkSerializable(el0, ::serializeCoreDocument))
            }
        }
    }
    return serializer.toByteArray()
}
