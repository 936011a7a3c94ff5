/*
 * Reads one JSON object into a GroupVersion. It builds seven string field descriptors and
 * registers them on an object descriptor. It then loops over the fields the deserializer reports
 * and stores each known string on a builder, skipping unknown keys. The builder is corrected and
 * built only after the whole object is consumed. The JSON names match the ones the serializer
 * below writes, so a document it produces reads back field for field.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GroupVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGroupVersionDocument(deserializer: Deserializer): GroupVersion {
    val builder = GroupVersion.Builder()
    val connectorDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectorDefinitionVersionArn"))
    val coreDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreDefinitionVersionArn"))
    val deviceDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceDefinitionVersionArn"))
    val functionDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionDefinitionVersionArn"))
    val loggerDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LoggerDefinitionVersionArn"))
    val resourceDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceDefinitionVersionArn"))
    val subscriptionDefinitionVersionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionDefinitionVersionArn"))
    // The when branches below compare against each descriptor's index, so every descriptor must be
    // registered here before the struct is read; a descriptor left out could never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(connectorDefinitionVersionArnDescriptor)
        field(coreDefinitionVersionArnDescriptor)
        field(deviceDefinitionVersionArnDescriptor)
        field(functionDefinitionVersionArnDescriptor)
        field(loggerDefinitionVersionArnDescriptor)
        field(resourceDefinitionVersionArnDescriptor)
        field(subscriptionDefinitionVersionArnDescriptor)
    }
    // The block runs with the struct reader as receiver. findNextFieldIndex, deserializeString and
    // skipValue all advance that same reader.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key whose index matches no branch falls to skipValue. For example, an extra "Foo":
            // 1 is consumed and dropped, and reading continues with the next key.
            when (findNextFieldIndex()) {
                connectorDefinitionVersionArnDescriptor.index -> builder.connectorDefinitionVersionArn = deserializeString()
                coreDefinitionVersionArnDescriptor.index -> builder.coreDefinitionVersionArn = deserializeString()
                deviceDefinitionVersionArnDescriptor.index -> builder.deviceDefinitionVersionArn = deserializeString()
                functionDefinitionVersionArnDescriptor.index -> builder.functionDefinitionVersionArn = deserializeString()
                loggerDefinitionVersionArnDescriptor.index -> builder.loggerDefinitionVersionArn = deserializeString()
                resourceDefinitionVersionArnDescriptor.index -> builder.resourceDefinitionVersionArn = deserializeString()
                subscriptionDefinitionVersionArnDescriptor.index -> builder.subscriptionDefinitionVersionArn = deserializeString()
                // Null means the object has no fields left. The labeled break is the only exit
                // from the while (true).
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input stay at the builder's defaults. correctErrors runs after the
    // loop, so it sees the builder's final state before build.
    builder.correctErrors()
    return builder.build()
}
