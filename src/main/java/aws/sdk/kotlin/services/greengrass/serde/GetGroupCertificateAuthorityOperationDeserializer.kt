/*
 * Turns the HTTP response of the get-group-certificate-authority call into either a response
 * object or a thrown exception. deserialize checks the status first: a failure goes to
 * throwGetGroupCertificateAuthorityError, and a success payload goes to
 * deserializeGetGroupCertificateAuthorityOperationBody. The error path parses the restJson1 error
 * body and maps its code to a specific exception or a generic GreengrassException. It then
 * attaches error metadata and throws. The success path copies three string fields from the JSON
 * body into the builder before building.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateAuthorityResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class GetGroupCertificateAuthorityOperationDeserializer : HttpDeserializer.NonStreaming<GetGroupCertificateAuthorityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetGroupCertificateAuthorityResponse {
        // throwGetGroupCertificateAuthorityError never returns, so only success responses reach the builder.
        if (!call.response.status.isSuccess()) {
            throwGetGroupCertificateAuthorityError(context, call, payload)
        }
        val builder = GetGroupCertificateAuthorityResponse.Builder()
        // A null payload leaves every field of the builder unset rather than failing.
        if (payload != null) {
            deserializeGetGroupCertificateAuthorityOperationBody(builder, payload)
        }
        // Runs on every success path, including when the payload was null or held none of the
        // known fields.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetGroupCertificateAuthorityError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call let the error deserializers and the metadata re-read the
    // payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a GreengrassException wrapping the cause is thrown, with
    // metadata set from the response but no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only the two listed codes get dedicated deserializers; any other code becomes a
    // GreengrassException carrying just the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata is attached to both the specific and the generic exceptions, so callers see the
    // same error details either way.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetGroupCertificateAuthorityOperationBody(builder: GetGroupCertificateAuthorityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // JSON keys are matched by these exact serial names; the descriptors are rebuilt on each call.
    val GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupCertificateAuthorityArn"))
    val GROUPCERTIFICATEAUTHORITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupCertificateAuthorityId"))
    val PEMENCODEDCERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PemEncodedCertificate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR)
        field(GROUPCERTIFICATEAUTHORITYID_DESCRIPTOR)
        field(PEMENCODEDCERTIFICATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) { 
        // findNextFieldIndex yields the index of a matching descriptor, or null once the object
        // ends. Unknown keys are skipped, so extra fields in the response do not cause a failure.
        // A repeated key overwrites the earlier value.
        loop@while(true) {
            when (findNextFieldIndex()) {
                GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR.index -> builder.groupCertificateAuthorityArn = deserializeString()
                GROUPCERTIFICATEAUTHORITYID_DESCRIPTOR.index -> builder.groupCertificateAuthorityId = deserializeString()
                PEMENCODEDCERTIFICATE_DESCRIPTOR.index -> builder.pemEncodedCertificate = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
