/*
 * Reads a TelemetryConfiguration JSON object with two enum members. Each is sent as a string and
 * mapped through its enum's fromValue, and other keys are skipped.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ConfigurationSyncStatus
import aws.sdk.kotlin.services.greengrass.model.Telemetry
import aws.sdk.kotlin.services.greengrass.model.TelemetryConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTelemetryConfigurationDocument(deserializer: Deserializer): TelemetryConfiguration {
    val builder = TelemetryConfiguration.Builder()
    val CONFIGURATIONSYNCSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConfigurationSyncStatus"))
    val TELEMETRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Telemetry"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONSYNCSTATUS_DESCRIPTOR)
        field(TELEMETRY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // DeploymentOperationsTest shows how this mapping behaves. "InSync" reads as
                // ConfigurationSyncStatus.InSync, and an unlisted Telemetry value such as "Paused"
                // reads as Telemetry.SdkUnknown("Paused") rather than failing.
                CONFIGURATIONSYNCSTATUS_DESCRIPTOR.index -> builder.configurationSyncStatus = ConfigurationSyncStatus.fromValue(deserializeString())
                TELEMETRY_DESCRIPTOR.index -> builder.telemetry = Telemetry.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after both members are read, so a member absent from the JSON reaches it
    // unset.
    builder.correctErrors()
    return builder.build()
}
