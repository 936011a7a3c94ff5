/*
 * Reads one JSON object into a Logger. It converts the three enum members from their string form,
 * reads Space as an integer and reads Id as a string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Logger
import aws.sdk.kotlin.services.greengrass.model.LoggerComponent
import aws.sdk.kotlin.services.greengrass.model.LoggerLevel
import aws.sdk.kotlin.services.greengrass.model.LoggerType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggerDocument(deserializer: Deserializer): Logger {
    val builder = Logger.Builder()
    // The enum members are declared as SerialKind.Enum, but they are read as strings and converted
    // with each enum type's fromValue.
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Component"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Level"))
    val SPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Space"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LEVEL_DESCRIPTOR)
        field(SPACE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Members may arrive in any order, and each branch matches one descriptor's index.
            // Unknown members are skipped, and a null index ends the loop.
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = LoggerComponent.fromValue(deserializeString())
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LEVEL_DESCRIPTOR.index -> builder.level = LoggerLevel.fromValue(deserializeString())
                // Space is the only numeric member, and it is read with deserializeInt.
                SPACE_DESCRIPTOR.index -> builder.space = deserializeInt()
                TYPE_DESCRIPTOR.index -> builder.type = LoggerType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once all members have been read, just before build returns the Logger.
    builder.correctErrors()
    return builder.build()
}
