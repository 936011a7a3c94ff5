/*
 * Turns the body of an HTTP error response into an InternalServerErrorException. The public class
 * is the entry point. It passes a non-null payload to a private helper that parses the JSON and
 * fills the builder's ErrorDetails list and Message. The class then corrects and builds the
 * exception itself. With no payload, the exception is built from an untouched builder.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ErrorDetail
import aws.sdk.kotlin.services.greengrass.model.InternalServerErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InternalServerErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerErrorException> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerErrorException {
        val builder = InternalServerErrorException.Builder()
        // A null body skips parsing, so errorDetails and message keep the builder's defaults.
        if (payload != null) {
            deserializeInternalServerErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the caller's builder in place and returns nothing. The caller owns correctErrors and
 * build.
 */
private fun deserializeInternalServerErrorExceptionError(builder: InternalServerErrorException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val errorDetailsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ErrorDetails"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(errorDetailsDescriptor)
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                errorDetailsDescriptor.index -> {
                    val col0 = mutableListOf<ErrorDetail>()
                    // The list is read from the same deserializer. Each element is handed to
                    // deserializeErrorDetailDocument, which consumes one nested object.
                    deserializer.deserializeList(errorDetailsDescriptor) {
                        while (hasNextElement()) {
                            // A JSON null element is consumed by deserializeNull and dropped by
                            // continue. For example, [a, null, b] yields a list of two details.
                            val el0 = if (nextHasValue()) {
                                deserializeErrorDetailDocument(deserializer)
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    // An empty JSON array still assigns an empty list here, not null.
                    builder.errorDetails = col0
                }
                messageDescriptor.index -> builder.message = deserializeString()
                // Null marks the end of the object and ends the loop. Unknown keys fall to
                // skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
