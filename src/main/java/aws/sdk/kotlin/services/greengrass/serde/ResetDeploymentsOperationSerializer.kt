package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ResetDeploymentsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

private fun serializeResetDeploymentsOperationBody(context: ExecutionContext, input: ResetDeploymentsRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Force"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(FORCE_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Force is written only when set. A null force leaves the object with no Force key at
            // all, rather than a JSON null.
            input.force?.let { field(FORCE_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
