/*
 * Turns a CreateLoggerDefinition HTTP response into either a thrown error or values on a response
 * builder, through two independent functions that share no state. The error path reads the body
 * once, parses the restJson1 error code and message, and picks a modeled deserializer for
 * "BadRequestException". Any other code throws a generic GreengrassException, and every thrown
 * error carries metadata from the buffered response. The success path walks one JSON object and
 * copies seven string fields into the builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionResponse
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

internal suspend fun throwCreateLoggerDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once, and the copied call carries this buffered payload so the
    // chosen deserializer can read the content again.
    val payload = call.response.body.readAll()

    val responseWithPayload = call.response.withPayload(payload)
    val updatedCall = call.copy(response = responseWithPayload)

    // If the error envelope itself cannot be parsed, a generic exception wrapping the cause is
    // thrown, with response metadata but no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(responseWithPayload)
        throw baseException
    }

    // Only "BadRequestException" maps to a modeled deserializer, and any other code, including
    // unknown ones, becomes a GreengrassException carrying the parsed message.
    val deserializer = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer()

        else -> {
            val unmodeledError = GreengrassException(errorDetails.message)
            unmodeledError.setAseErrorMetadata(responseWithPayload, errorDetails)
            throw unmodeledError
        }
    }

    // It gets updatedCall rather than call, because the original body has already been read into
    // payload.
    val baseException = deserializer.deserialize(context, updatedCall)
    baseException.setAseErrorMetadata(responseWithPayload, errorDetails)
    throw baseException
}


/**
 * Fields missing from the JSON leave the matching builder properties untouched.
 */
internal fun deserializeCreateLoggerDefinitionOperationBody(builder: CreateLoggerDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    

    // All seven fields, including both timestamps, are read as plain strings and stored without
    // parsing.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))
    val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersion"))
    val LATESTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersionArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    
    // The indices matched in the loop below are the ones this object descriptor assigns to its
    // registered fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(LATESTVERSION_DESCRIPTOR)
        field(LATESTVERSIONARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index ends the object, and unrecognised keys are skipped, so
            // {"Id":"a","Extra":1} sets id and ignores Extra.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString()
                LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeString()
                LATESTVERSIONARN_DESCRIPTOR.index -> builder.latestVersionArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
