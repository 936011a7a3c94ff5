/*
 * Turns the HTTP response of the create-subscription-definition-version call into SDK values. On
 * failure, the error path reads the whole body and parses the restJson1 error code from it.
 * BadRequestException maps to its own exception and any other code maps to a generic
 * GreengrassException, and both carry error metadata. On success, the body function fills a
 * caller-supplied response builder from four JSON string fields and skips unknown keys. Both paths
 * work on the full payload held in memory.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing, so every path ends in a throw. The body stream is read once, and the bytes are
 * wrapped back into a copied response and call so later readers can see them again.
 */
private suspend fun throwCreateSubscriptionDefinitionVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // When the payload is not a parsable error document, the parse failure becomes the cause of a
    // GreengrassException, and the metadata is attached with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedResponse, null)
        throw ex
    }

    // Matching is on the exact code string. Only "BadRequestException" gets a typed exception, and
    // any other code, including null, falls through to else.
    when (errorDetails.code) {
        "BadRequestException" -> {
            // Must be given wrappedCall, because the original response body has already been
            // consumed.
            val baseException = BadRequestExceptionDeserializer().deserialize(context, wrappedCall)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }

        else -> {
            val ex = GreengrassException(errorDetails.message)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}

/**
 * Writes into the caller's builder, so any field missing from the JSON keeps whatever value the
 * builder already had.
 */
private fun deserializeCreateSubscriptionDefinitionVersionOperationBody(builder: CreateSubscriptionDefinitionVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
        // outside the four descriptors are skipped, so new server fields do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is kept as the raw JSON string and is not parsed into a time
                // value.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
