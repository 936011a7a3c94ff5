/*
 * Turns the HTTP response to a create-core-definition-version call into either a response object
 * or a thrown exception. deserialize first checks the status: a non-success status hands off to
 * the error path, which never returns. A success status leads to the body reader, which copies
 * four string fields into the builder. The builder is finished and built in every success case,
 * even when no payload is present.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateCoreDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<CreateCoreDefinitionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCoreDefinitionVersionResponse {
        if (!call.response.status.isSuccess()) throwCreateCoreDefinitionVersionError(context, call, payload)
        val builder = CreateCoreDefinitionVersionResponse.Builder()

        if (payload != null) {
            deserializeCreateCoreDefinitionVersionOperationBody(builder, payload)
        }
        // This runs even when the payload is null, so build() still receives a builder that has
        // passed through correctErrors.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: it either raises a parse failure or raises an exception chosen by the error code
 * found in the response.
 */
private fun throwCreateCoreDefinitionVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload so that later readers, such as the
    // BadRequest deserializer, can still see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body or headers cannot be parsed, the exception carries response metadata
        // but null error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only the "BadRequestException" code gets a dedicated type; any other code, including an
    // unrecognised one, becomes a plain GreengrassException carrying the parsed message.
    val err: GreengrassException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata is attached after the exception type is chosen, so both branches get the same
    // response and error details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Reads a JSON object and fills Arn, CreationTimestamp, Id and Version on the builder; fields that
 * are absent stay unset.
 */
private fun deserializeCreateCoreDefinitionVersionOperationBody(builder: CreateCoreDefinitionVersionResponse.Builder, payload: ByteArray) {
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
        // The loop reads one field per pass until findNextFieldIndex returns null at the end of
        // the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is stored as the raw string and is not parsed.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
