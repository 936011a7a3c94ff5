/*
 * Turns the HTTP response of the group certificate configuration operation into a response object,
 * or throws. A non-success status goes to throwGetGroupCertificateConfigurationError, which parses
 * the restJson1 error body, maps known codes to typed exceptions, attaches error metadata and
 * throws. Otherwise the JSON body, if present, is read field by field into a builder, which is
 * corrected and built. Because the throw function returns Nothing, control never reaches body
 * parsing for a failed call.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateConfigurationResponse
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

internal class GetGroupCertificateConfigurationOperationDeserializer: HttpDeserializer.NonStreaming<GetGroupCertificateConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : GetGroupCertificateConfigurationResponse {
        // The status is checked before anything else, so an error body is never read as a success
        // payload.
        if (!call.response.status.isSuccess()) {
            throwGetGroupCertificateConfigurationError(context, call, payload)
        }

        val builder = GetGroupCertificateConfigurationResponse.Builder()

        // With a null payload no field is set, yet correctErrors and build still run on the empty
        // builder.
        if (payload != null) {
            deserializeGetGroupCertificateConfigurationOperationBody(builder, payload)
        }

        
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwGetGroupCertificateConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the response, so the typed exception
    // deserializers and the metadata step receive the body together with the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic GreengrassException wraps the
    // cause, and metadata is set with null details because no code or message is known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Two codes get typed exceptions; any other code, or a null code, falls to else and becomes a
    // plain GreengrassException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, typed or generic, just before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Descriptors are built on each call, and the loop asks for the index of the next known key until
 * none is left. For example, {"GroupId":"g1","Extra":5} sets groupId to "g1", sends Extra to
 * skipValue because no descriptor matches it, then gets null and stops.
 */
internal fun deserializeGetGroupCertificateConfigurationOperationBody(builder: GetGroupCertificateConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Both expiry fields are declared with the String kind, so they are read with
    // deserializeString and stored as text, not numbers.
    val CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateAuthorityExpiryInMilliseconds"))
    val CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CertificateExpiryInMilliseconds"))
    val GROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR)
        field(CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR)
        field(GROUPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CERTIFICATEAUTHORITYEXPIRYINMILLISECONDS_DESCRIPTOR.index -> builder.certificateAuthorityExpiryInMilliseconds = deserializeString()
                CERTIFICATEEXPIRYINMILLISECONDS_DESCRIPTOR.index -> builder.certificateExpiryInMilliseconds = deserializeString()
                GROUPID_DESCRIPTOR.index -> builder.groupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
