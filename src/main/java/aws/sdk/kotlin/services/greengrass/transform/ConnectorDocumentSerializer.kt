/*
 * Writes a Connector as one JSON object using the same three field names that the deserializer
 * reads. A field is written only when its property is non-null, in the order ConnectorArn, Id,
 * Parameters. Parameters becomes a nested object with one entry per map pair.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.Connector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeConnectorDocument(serializer: Serializer, input: Connector) {
    val CONNECTORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectorArn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTORARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null property is left out of the output instead of being written as a JSON null.
        input.connectorArn?.let { field(CONNECTORARN_DESCRIPTOR, it) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
        // Only null is checked here, so an empty map is still written, as "Parameters":{}.
        if (input.parameters != null) {
            mapField(PARAMETERS_DESCRIPTOR) {
                input.parameters.forEach { (key, value) -> entry(key, value) }
            }
        }
    }.endStruct()
}
