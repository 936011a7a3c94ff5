package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateGroupCertificateConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateGroupCertificateConfigurationOperationBody(context: ExecutionContext, input: UpdateGroupCertificateConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Only the expiry goes in the body; groupId travels in the URL path instead.
    val CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateExpiryInMilliseconds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null expiry leaves the key out entirely rather than writing a JSON null.
        input.certificateExpiryInMilliseconds?.let { field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
