/*
 * Builds a BadRequestException from the JSON body of an error response. deserialize creates the
 * builder and, when a body exists, hands it to deserializeBadRequestExceptionError. That helper
 * walks the top-level object, filling errorDetails from the ErrorDetails array and message from
 * the Message string. Each array element is read by deserializeErrorDetailDocument.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.BadRequestException
import aws.sdk.kotlin.services.greengrass.model.ErrorDetail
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

public class BadRequestExceptionDeserializer : HttpDeserializer.NonStreaming<BadRequestException> {
    /**
     * Only the payload is read here; context and call go unused, and a null payload gives an
     * exception with no fields set.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BadRequestException {
        val builder = BadRequestException.Builder()
        if (payload != null) {
            deserializeBadRequestExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeBadRequestExceptionError(builder: BadRequestException.Builder, payload: ByteArray) {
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
                    // A new list is assigned whole, so an empty array yields an empty list rather
                    // than null.
                    val col0 = mutableListOf<ErrorDetail>()
                    deserializer.deserializeList(errorDetailsDescriptor) {
                        while (hasNextElement()) {
                            // Null array elements are consumed and dropped, so [null, {...}] gives
                            // a one-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeErrorDetailDocument(deserializer)
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.errorDetails = col0
                }
                messageDescriptor.index -> builder.message = deserializeString()
                // The loop ends when the object has no further keys; skipValue passes over any key
                // outside the descriptor.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
