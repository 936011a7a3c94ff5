/*
 * Turns a ListGroupVersions HTTP response into either a thrown GreengrassException or filled-in
 * response builder fields. The error path reads the whole body once, parses its restJson1 error
 * code and message, and picks an exception type from the code. The success path walks the JSON
 * object and copies NextToken and Versions into the builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListGroupVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Every branch ends in a throw, after the wrapped response and any parsed error details are
 * attached to the exception as metadata.
 */
internal suspend fun throwListGroupVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body has already been drained into payload, so later steps use this wrapped response,
    // which carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body is not a readable restJson1 error, no code is known, so a generic exception
        // is thrown with the parse failure as its cause and null error details.
        val e = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only BadRequestException gets a typed exception; any other code falls to a generic
    // GreengrassException with the parsed message.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val exDeserializer = BadRequestExceptionDeserializer()
            val e = exDeserializer.deserialize(context, wrappedCall) as GreengrassException
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            val e = GreengrassException(errorDetails.message)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
}

internal fun deserializeListGroupVersionsOperationBody(builder: ListGroupVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("NextToken"))

    val VERSIONS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Versions"))

    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    // Fields are matched by JSON name through the descriptors, unknown fields are skipped, and the
    // loop ends when no field is left.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<VersionInformation>()
                    while (hasNextElement()) {
                        // Null entries are dropped, so a Versions array of [a, null, b] yields a
                        // two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeVersionInformationDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
