package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Core
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Core JSON object from a deserializer the caller supplies into a Core. It is the
 * inverse of serializeCoreDocument: three string keys and the boolean SyncShadow.
 */
internal fun deserializeCoreDocument(deserializer: Deserializer): Core {
    val builder = Core.Builder()
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateArn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    // SyncShadow is the one Boolean field, so its value must be a JSON true or false, not a
    // string.
    val SYNCSHADOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SyncShadow"))
    val THINGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThingArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(SYNCSHADOW_DESCRIPTOR)
        field(THINGARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may appear in any order. Each key found sets its field, and a repeated key
            // overwrites the earlier value.
            when (findNextFieldIndex()) {
                CERTIFICATEARN_DESCRIPTOR.index -> builder.certificateArn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                SYNCSHADOW_DESCRIPTOR.index -> builder.syncShadow = deserializeBoolean()
                THINGARN_DESCRIPTOR.index -> builder.thingArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys that never appear leave their builder fields null before correctErrors and build.
    builder.correctErrors()
    return builder.build()
}
