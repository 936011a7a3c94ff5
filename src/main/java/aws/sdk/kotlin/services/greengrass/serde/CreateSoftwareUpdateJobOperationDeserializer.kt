/*
 * Turns the HTTP response of the create-software-update-job operation into a
 * CreateSoftwareUpdateJobResponse or into a thrown exception. deserialize checks the status first
 * and hands any failure to throwCreateSoftwareUpdateJobError, which never returns. On success it
 * fills a builder from the JSON body through deserializeCreateSoftwareUpdateJobOperationBody, then
 * corrects and builds it. The error path reads the restJson1 error code and picks a typed
 * exception deserializer for it.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSoftwareUpdateJobResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal class CreateSoftwareUpdateJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateSoftwareUpdateJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSoftwareUpdateJobResponse {
        // The throw function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwCreateSoftwareUpdateJobError(context, call, payload)

        val builder = CreateSoftwareUpdateJobResponse.Builder()
        // With no payload the builder keeps its defaults and is still corrected and built, so a
        // bodiless success still yields a response object.
        if (payload != null) {
            deserializeCreateSoftwareUpdateJobOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwCreateSoftwareUpdateJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into a byte array, so the response is rebuilt around those
    // bytes; the typed deserializers and the error metadata then read from this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails
    // If the body cannot be parsed as a restJson1 error, a generic GreengrassException is thrown
    // with the parse failure as its cause, and null error details go to the metadata.
    try {
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Codes other than the two listed fall back to a generic GreengrassException carrying only the
    // error message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateSoftwareUpdateJobOperationBody(builder: CreateSoftwareUpdateJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IOTJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IotJobArn"))
    val IOTJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IotJobId"))
    val PLATFORMSOFTWAREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PlatformSoftwareVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IOTJOBARN_DESCRIPTOR)
        field(IOTJOBID_DESCRIPTOR)
        field(PLATFORMSOFTWAREVERSION_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next JSON key that matches a descriptor, or null
    // when the object ends; unknown keys are skipped, so {"IotJobId":"j1","Other":1} sets only
    // iotJobId and ignores Other.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                    IOTJOBARN_DESCRIPTOR.index -> builder.iotJobArn = deserializeString()
                    IOTJOBID_DESCRIPTOR.index -> builder.iotJobId = deserializeString()
                    PLATFORMSOFTWAREVERSION_DESCRIPTOR.index -> builder.platformSoftwareVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
