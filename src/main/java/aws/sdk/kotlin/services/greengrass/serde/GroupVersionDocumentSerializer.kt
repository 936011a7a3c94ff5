/*
 * Writes a GroupVersion as one JSON object using the same seven string descriptors and names the
 * deserializer reads. Each non-null property becomes one field, written in the order the
 * properties appear below. Null properties are left out entirely rather than written as JSON null,
 * so reading the output back leaves those builder fields at their defaults.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GroupVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Descriptors and the object descriptor are rebuilt on each call, and nothing is shared between
 * calls.
 */
internal fun serializeGroupVersionDocument(serializer: Serializer, input: GroupVersion) {
    val connectorDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectorDefinitionVersionArn"))
    val coreDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreDefinitionVersionArn"))
    val deviceDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceDefinitionVersionArn"))
    val functionDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionDefinitionVersionArn"))
    val loggerDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LoggerDefinitionVersionArn"))
    val resourceDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceDefinitionVersionArn"))
    val subscriptionDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionDefinitionVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(connectorDefinitionVersionArnDescriptor)
        field(coreDefinitionVersionArnDescriptor)
        field(deviceDefinitionVersionArnDescriptor)
        field(functionDefinitionVersionArnDescriptor)
        field(loggerDefinitionVersionArnDescriptor)
        field(resourceDefinitionVersionArnDescriptor)
        field(subscriptionDefinitionVersionArnDescriptor)
    }
    // serializeStruct opens the object, runs the block to write the fields, and then closes it.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ?.let writes a field only when the value is non-null. For example, an input with only
        // coreDefinitionVersionArn set yields an object containing just
        // "CoreDefinitionVersionArn".
        input.connectorDefinitionVersionArn?.let { field(connectorDefinitionVersionArnDescriptor, it) }
        input.coreDefinitionVersionArn?.let { field(coreDefinitionVersionArnDescriptor, it) }
        input.deviceDefinitionVersionArn?.let { field(deviceDefinitionVersionArnDescriptor, it) }
        input.functionDefinitionVersionArn?.let { field(functionDefinitionVersionArnDescriptor, it) }
        input.loggerDefinitionVersionArn?.let { field(loggerDefinitionVersionArnDescriptor, it) }
        input.resourceDefinitionVersionArn?.let { field(resourceDefinitionVersionArnDescriptor, it) }
        input.subscriptionDefinitionVersionArn?.let { field(subscriptionDefinitionVersionArnDescriptor, it) }
    }
}
