/*
 * Turns the HTTP response from group creation into either a CreateGroupResponse or a thrown
 * GreengrassException. deserialize checks the status first. A failure status goes to
 * throwCreateGroupError, which parses the restJson1 error code and message and picks an exception
 * type from the code. A successful body goes to deserializeCreateGroupOperationBody, which walks
 * the JSON object using the file-level descriptors gathered in operationDeserializerObjDesc. It
 * copies each known string field into the builder and skips every other key.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupResponse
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

internal class CreateGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateGroupError(context, call, payload)
        }
        val builder = CreateGroupResponse.Builder()
        // With a null payload no JSON is read, and the builder is finished with no fields assigned
        // from the body.
        if (payload != null) {
            deserializeCreateGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared as Nothing because every path ends in a throw, so deserialize needs no return after
 * calling it.
 */
internal fun throwCreateGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // operations may bind members to the payload so copy *internal* response with payload so we can deserialize it
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, the caller still gets a GreengrassException with
    // the parse failure as its cause and the response metadata attached, but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Only the code "BadRequestException" gets a dedicated subclass, built from wrappedCall. Any
    // other code, including an unrecognised one, falls back to a plain GreengrassException that
    // carries the parsed message.
    val ex: GreengrassException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateGroupOperationBody(builder: CreateGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(operationDeserializerObjDesc) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. Unknown
        // keys reach else and are skipped with skipValue, so an unexpected field does not stop
        // parsing.
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are stored as the raw JSON strings and are not converted to time
                // values here.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString()
                LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeString()
                LATESTVERSIONARN_DESCRIPTOR.index -> builder.latestVersionArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}

private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
private val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
private val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
private val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))
private val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersion"))
private val LATESTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersionArn"))
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

/**
 * Registering a descriptor here is what lets findNextFieldIndex match its JSON name to the index
 * compared in the when branches. A descriptor left out would never be matched and its key would be
 * skipped.
 */
private val operationDeserializerObjDesc = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(CREATIONTIMESTAMP_DESCRIPTOR)
    field(ID_DESCRIPTOR)
    field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
    field(LATESTVERSION_DESCRIPTOR)
    field(LATESTVERSIONARN_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
}
