/*
 * Reads one BulkDeployment JSON object from a deserializer the caller supplies and returns the
 * built model. The keys BulkDeploymentArn, BulkDeploymentId and CreatedAt are matched to builder
 * fields.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.BulkDeployment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBulkDeploymentDocument(deserializer: Deserializer): BulkDeployment {
    val builder = BulkDeployment.Builder()
    // The descriptors are rebuilt on each call; JsonSerialName fixes the JSON key each one
    // matches.
    val BULKDEPLOYMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BulkDeploymentArn"))
    val BULKDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BulkDeploymentId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BULKDEPLOYMENTARN_DESCRIPTOR)
        field(BULKDEPLOYMENTID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BULKDEPLOYMENTARN_DESCRIPTOR.index -> builder.bulkDeploymentArn = deserializeString()
                BULKDEPLOYMENTID_DESCRIPTOR.index -> builder.bulkDeploymentId = deserializeString()
                // CreatedAt is stored as the raw string, with no timestamp parsing.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString()
                // Unregistered keys fall to skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent keys leave their fields null in the builder; correctErrors then runs before build.
    builder.correctErrors()
    return builder.build()
}
