/*
 * Turns a CreateGroupCertificateAuthority HTTP response into either a thrown GreengrassException
 * or a filled response builder. On the error path, the body is read once and put back into a copy
 * of the response. The error code in that body then selects a deserializer for the specific
 * exception, and error metadata is attached before the throw. On the success path, the JSON object
 * is walked field by field, storing the certificate authority ARN and skipping everything else.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateGroupCertificateAuthorityResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateGroupCertificateAuthorityError(
    context: ExecutionContext,
    call: HttpCall
): Nothing {
    // The body stream can only be consumed once, so the bytes are kept and wrapped back into the
    // response and call for the deserializers and metadata below.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the failure is raised as a generic
        // exception with the parse error as cause and no error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // For example, a code of "BadRequestException" uses its dedicated deserializer, while an
    // unlisted code such as "ThrottlingException" falls to the else branch and keeps only the
    // message.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val exception = BadRequestExceptionDeserializer().deserialize(context, wrappedCall) as GreengrassException
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "InternalServerErrorException" -> {
            val exception = InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall) as GreengrassException
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        else -> {
            val exception = GreengrassException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}

internal fun deserializeCreateGroupCertificateAuthorityOperationBody(builder: CreateGroupCertificateAuthorityResponse.Builder, payload: ByteArray) {
val deserializer = JsonDeserializer(payload)
        val GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupCertificateAuthorityArn"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR)
            }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop;
            // unknown fields are skipped, so extra fields from the server do not stop parsing.
            loop@while (true) {
                when(findNextFieldIndex()) {
                    GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR.index -> builder.groupCertificateAuthorityArn = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
