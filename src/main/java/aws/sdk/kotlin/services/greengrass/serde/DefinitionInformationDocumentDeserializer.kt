/*
 * Reads one JSON object from a deserializer supplied by the caller into a `DefinitionInformation`.
 * All seven fields are strings, matched by their JSON names through the descriptors registered in
 * `OBJ_DESCRIPTOR`. Fields that are absent stay unset on the builder, and unknown keys are
 * skipped, so extra data from the service does not stop the parse.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DefinitionInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDefinitionInformationDocument(deserializer: Deserializer): DefinitionInformation {
    val builder = DefinitionInformation.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))
    val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersion"))
    val LATESTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersionArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(LATESTVERSION_DESCRIPTOR)
        field(LATESTVERSIONARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Each field index returned is compared with the descriptors' indexes. `{"Name":"n","Id":"i"}`
    // sets `name` and `id` and leaves the other five unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString()
                LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeString()
                LATESTVERSIONARN_DESCRIPTOR.index -> builder.latestVersionArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs after the whole object is read, so it sees every field that was present.
    builder.correctErrors()
    return builder.build()
}
