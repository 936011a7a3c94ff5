/*
 * Reads a LoggerDefinitionVersion, whose one known field, Loggers, is a list of Logger objects.
 * The struct loop finds the field, and then a list loop reads each element with
 * deserializeLoggerDocument. Other fields are skipped, and the builder is corrected and built once
 * the object ends.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Logger
import aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggerDefinitionVersionDocument(deserializer: Deserializer): LoggerDefinitionVersion {
    val builder = LoggerDefinitionVersion.Builder()
    val LoggersDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Loggers"))
    val LoggerDefinitionVersionDescriptor = SdkObjectDescriptor.build {
        field(LoggersDescriptor)
    }
    deserializer.deserializeStruct(LoggerDefinitionVersionDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A new list is built each time Loggers is found and is assigned to the builder.
                // If the field appears twice, the later list replaces the earlier one.
                LoggersDescriptor.index -> builder.loggers = deserializer.deserializeList(LoggersDescriptor) {
                    val col0 = mutableListOf<Logger>()
                    while (hasNextElement()) {
                        // Null list entries are consumed but not kept
                        if (nextHasValue()) {
                            val el0 = deserializeLoggerDocument(deserializer)
                            col0.add(el0)
                        } else {
                            // The null still has to be read so the reader moves on to the next
                            // element. For example, [a, null, b] gives a list of two loggers.
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
