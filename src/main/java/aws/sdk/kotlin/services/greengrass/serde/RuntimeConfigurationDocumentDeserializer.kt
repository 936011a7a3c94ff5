/*
 * Reads a JSON object into a RuntimeConfiguration. The TelemetryConfiguration member is handed to
 * its own document deserializer, and any other member is discarded.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.RuntimeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRuntimeConfigurationDocument(deserializer: Deserializer): RuntimeConfiguration {
    val builder = RuntimeConfiguration.Builder()
    val TELEMETRYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TelemetryConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TELEMETRYCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object has no more members, which ends the
            // loop. Keys without a descriptor take the else branch and are skipped, so extra
            // members in the input do not stop parsing.
            when(findNextFieldIndex()) {
                // The nested struct is read with the same deserializer, which continues from the
                // current position in the input.
                TELEMETRYCONFIGURATION_DESCRIPTOR.index -> builder.telemetryConfiguration = deserializeTelemetryConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
