/*
 * Writes a Core as a JSON object with the same four keys and kinds that deserializeCoreDocument
 * reads, appending into the caller's serializer rather than returning bytes.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Core
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCoreDocument(serializer: Serializer, input: Core) {
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateArn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val SYNCSHADOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SyncShadow"))
    val THINGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThingArn"))
    // The descriptor must register all four fields that the block below can write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(SYNCSHADOW_DESCRIPTOR)
        field(THINGARN_DESCRIPTOR)
    }
    // Null properties are omitted, so a Core with only id = "c1" writes {"Id":"c1"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.certificateArn?.let { field(CERTIFICATEARN_DESCRIPTOR, it) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
        // syncShadow = false is still written, because only null is skipped.
        input.syncShadow?.let { field(SYNCSHADOW_DESCRIPTOR, it) }
        input.thingArn?.let { field(THINGARN_DESCRIPTOR, it) }
    }
}
