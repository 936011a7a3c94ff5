/*
 * Writes a LoggerDefinitionVersion with Loggers as a list field. If loggers is null, the field is
 * omitted. If the list is empty, an empty list is written.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLoggerDefinitionVersionDocument(serializer: Serializer, input: LoggerDefinitionVersion) {
    val LoggersDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Loggers"))
    val LoggerDefinitionVersionDescriptor = SdkObjectDescriptor.build {
        field(LoggersDescriptor)
    }
    serializer.serializeStruct(LoggerDefinitionVersionDescriptor) {
        input.loggers?.let { listField(LoggersDescriptor) {
            for (el0 in it) {
                // Each Logger is wrapped so that serializeLoggerDocument writes it as a nested
                // object, in list order.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeLoggerDocument))
            }
        } }
    }
}
