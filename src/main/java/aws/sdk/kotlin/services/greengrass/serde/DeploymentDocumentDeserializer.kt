/*
 * Reads a JSON object into a `Deployment`. Four fields are copied as strings, and "DeploymentType"
 * is read as a string and then mapped to a `DeploymentType` value. Unknown keys are skipped,
 * absent ones stay unset, and the builder is corrected before it is built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Deployment
import aws.sdk.kotlin.services.greengrass.model.DeploymentType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeploymentDocument(deserializer: Deserializer): Deployment {
    val builder = Deployment.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedAt"))
    val DEPLOYMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentArn"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentId"))
    // The kind is `Enum`, but the value arrives as a JSON string. It is turned into a
    // `DeploymentType` only after reading, through `fromValue`.
    val DEPLOYMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DeploymentType"))
    val GROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTARN_DESCRIPTOR)
        field(DEPLOYMENTID_DESCRIPTOR)
        field(DEPLOYMENTTYPE_DESCRIPTOR)
        field(GROUPARN_DESCRIPTOR)
    }
    // The loop runs until `findNextFieldIndex` yields null. A key such as `"Other":{...}` is
    // consumed by `skipValue`, so the next field is found correctly.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString()
                DEPLOYMENTARN_DESCRIPTOR.index -> builder.deploymentArn = deserializeString()
                DEPLOYMENTID_DESCRIPTOR.index -> builder.deploymentId = deserializeString()
                // The raw string goes to `DeploymentType.fromValue`, so what an unlisted string
                // maps to is decided by that function.
                DEPLOYMENTTYPE_DESCRIPTOR.index -> builder.deploymentType = DeploymentType.fromValue(deserializeString())
                GROUPARN_DESCRIPTOR.index -> builder.groupArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs only after every present key has been applied.
    builder.correctErrors()
    return builder.build()
}
