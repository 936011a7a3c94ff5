/*
 * Turns the HTTP response of the create-logger-definition-version call into either a response
 * object or a thrown exception. The deserialize method checks the status first. On failure it
 * hands off to the error function, which reads the body once, parses the restJson1 error code and
 * throws either a BadRequest exception or the generic GreengrassException. On success the body is
 * read and passed to the body function, which fills Arn, CreationTimestamp, Id and Version on the
 * builder before correctErrors and build run.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class CreateLoggerDefinitionVersionOperationDeserializer : HttpDeserialize<CreateLoggerDefinitionVersionResponse> {
    public override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateLoggerDefinitionVersionResponse {
        
        // The error function returns Nothing, so a non-success status never reaches the builder
        // code below.
        if (!call.response.status.isSuccess()) throwCreateLoggerDefinitionVersionError(context, call)

        val builder = CreateLoggerDefinitionVersionResponse.Builder()
        
        val payload = call.response.body.readAll()
        // A null body leaves every field unset, and correctErrors then runs on the empty builder.
        if (payload != null) {
            deserializeCreateLoggerDefinitionVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateLoggerDefinitionVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream is read once here, and wrapping the bytes back into the response lets the
    // per-exception deserializer and the error metadata read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure becomes the cause, and
        // metadata is attached with no error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Map the error code to a modeled exception, falling back to the generic service exception
    when {
        // Only this code gets a modeled exception; any other code, including an unrecognized one,
        // falls to the generic branch.
        errorDetails.code == "BadRequestException" -> {
            throw BadRequestExceptionDeserializer()
                .deserialize(context, wrappedCall)
                .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
        else -> {
            throw GreengrassException(errorDetails.message)
                .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
    }
}


/**
 * CreationTimestamp is read as a plain string, not parsed into a time value.
 */
internal fun deserializeCreateLoggerDefinitionVersionOperationBody(builder: CreateLoggerDefinitionVersionResponse.Builder, payload: ByteArray) {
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
        loop@while(true) {
            // Field indexes follow the order in which fields were added to OBJ_DESCRIPTOR. A null
            // index marks the end of the object, and unknown keys are skipped so extra fields do
            // not stop parsing.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
