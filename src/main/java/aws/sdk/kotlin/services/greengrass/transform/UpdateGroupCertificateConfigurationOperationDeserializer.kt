/*
 * Turns the HTTP response of the UpdateGroupCertificateConfiguration operation into either a
 * response object or a thrown exception. The deserialize method checks the status first. A failure
 * status goes to throwUpdateGroupCertificateConfigurationError, which parses the restJson1 error
 * body and picks an exception type from its code. A success status has its JSON body read into a
 * response builder by deserializeUpdateGroupCertificateConfigurationOperationBody.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.UpdateGroupCertificateConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateGroupCertificateConfigurationOperationDeserializer : HttpDeserialize<UpdateGroupCertificateConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateGroupCertificateConfigurationResponse {
        val response = call.response
        // The error helper returns Nothing, so a failure status never reaches the body parsing
        // below.
        if (!response.status.isSuccess()) throwUpdateGroupCertificateConfigurationError(context, call)

        val builder = UpdateGroupCertificateConfigurationResponse.Builder()
        // A null body skips parsing and builds the response with no fields set.
        response.body.readAll()?.let { payload ->
            deserializeUpdateGroupCertificateConfigurationOperationBody(builder, payload)
        }

        // correctErrors runs on the builder before build, for both a parsed body and an absent
        // one.
        return builder.correctErrors().build()
    }
}

internal suspend fun throwUpdateGroupCertificateConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here; wrapping the response with these bytes lets the error-specific
    // deserializers read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body is not valid restJson1, a generic GreengrassException is thrown with
        // null error details, keeping the parse failure as its cause.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // The error code selects a modeled exception; any other code, for example "NotFoundException",
    // falls back to a GreengrassException carrying only the message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall)
        else -> GreengrassException(errorDetails.message)
    }

    // Error metadata is attached to whichever exception was chosen, before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateGroupCertificateConfigurationOperationBody(builder: UpdateGroupCertificateConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The three fields are declared as strings even though their names speak of milliseconds, so
    // the builder receives the raw text.
    val CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateAuthorityExpiryInMilliseconds"))
    val CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateExpiryInMilliseconds"))
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR)
        field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR)
        field(GROUPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object. For
        // {"GroupId":"g1","Other":1}, groupId becomes "g1" and "Other" is skipped rather than
        // failing.
        loop@ while (true) {
            when(findNextFieldIndex()) {
                CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR.index -> builder.certificateAuthorityExpiryInMilliseconds = deserializeString()
                CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR.index -> builder.certificateExpiryInMilliseconds = deserializeString()
                GROUPID_DESCRIPTOR.index -> builder.groupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
