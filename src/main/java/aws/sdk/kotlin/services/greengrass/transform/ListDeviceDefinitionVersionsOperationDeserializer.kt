/*
 * Turns the HTTP response of the list-device-definition-versions call into either a thrown
 * GreengrassException or values on a response builder. On the error path, the whole body is read
 * once, and those bytes are used both to parse the error code and to build the specific exception.
 * On the success path, the JSON object is walked field by field, setting nextToken and versions on
 * the caller's builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListDeviceDefinitionVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // Buffers the full body; responseWithBody and callWithBody carry these bytes so later readers
    // see the same payload.
    val responseBody = call.response.body.readAll()
    val responseWithBody = call.response.withPayload(responseBody)
    val callWithBody = call.copy(response = responseWithBody)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic exception wrapping the
        // parse failure is thrown, with metadata taken from the raw response and no parsed details
        // (null).
        val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, responseWithBody, null)
        throw err
    }

    when {
        else -> {
            // try to determine a more specific exception
            val errorName = errorDetails.code
            // Only the code "BadRequestException" has a dedicated deserializer; any other code, or
            // a missing code, falls back to a GreengrassException with the parsed message.
            when {
                errorName != null -> {
                    when {
                        errorName == "BadRequestException" -> {
                            // Passes callWithBody, whose response holds the bytes buffered above,
                            // rather than the original call.
                            val ex = BadRequestExceptionDeserializer().deserialize(context, callWithBody) as GreengrassException
                            setAseErrorMetadata(ex, responseWithBody, errorDetails)
                            throw ex
                        }
                        else -> {
                            val baseException = GreengrassException(errorDetails.message)
                            setAseErrorMetadata(baseException, responseWithBody, errorDetails)
                            throw baseException
                        }
                    }
                }
                else -> {
                    val baseException = GreengrassException(errorDetails.message)
                    setAseErrorMetadata(baseException, responseWithBody, errorDetails)
                    throw baseException
                }
            }
        }
    }
}

/**
 * Keys absent from the payload leave the matching builder properties unchanged.
 */
internal fun deserializeListDeviceDefinitionVersionsOperationBody(builder: ListDeviceDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex is matched against the descriptor indexes; unknown keys go to
            // skipValue, so extra fields in the response do not stop parsing.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // For example, [a, null, b] yields a list of size 2, and each non-null element is
                // read by deserializeVersionInformationDocument.
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<VersionInformation>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) {
                                deserializeVersionInformationDocument(
                                    deserializer,
                                )
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        // The list is returned even when it is empty, so "Versions": [] sets an
                        // empty list rather than leaving versions null.
                        col0
                    }
                null -> break@loop // deserialization is complete
                else -> skipValue()
            }
        }
    }
}
