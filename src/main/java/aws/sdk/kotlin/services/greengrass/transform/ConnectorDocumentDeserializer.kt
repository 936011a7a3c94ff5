/*
 * Reads one JSON object into a Connector by matching each field name against three descriptors and
 * setting the matching property on a Connector.Builder. Unrecognised fields are skipped, so extra
 * keys in the input do not stop parsing. Parameters is read as a map of strings to strings. After
 * the object ends, the builder's correctErrors runs and then build produces the result.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.Connector
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeConnectorDocument(deserializer: Deserializer): Connector {
    val builder = Connector.Builder()
    val CONNECTORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectorArn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))

    // Registering the descriptors with this object descriptor lets findNextFieldIndex return their
    // index values in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTORARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index means the object has ended and stops the loop, and any other unmatched
            // index is consumed by skipValue.
            when (findNextFieldIndex()) {
                CONNECTORARN_DESCRIPTOR.index -> builder.connectorArn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PARAMETERS_DESCRIPTOR.index ->
                    builder.parameters =
                        deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                            // A new map is built each time Parameters appears, and a repeated key
                            // keeps its last value, so {"a":"1","a":"2"} yields a=2.
                            val map0 = mutableMapOf<String, String>()
                            while (hasNextEntry()) {
                                val k0 = key()
                                // entries with a null value are skipped
                                val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                map0[k0] = v0
                            }
                            map0
                        }
                null -> break
                else -> skipValue()
            }
        }
        builder.correctErrors()
        return builder.build()
    }
}
