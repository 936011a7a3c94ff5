/*
 * Turns the HTTP reply of the create-group-certificate-authority call into a response object or a
 * thrown exception. deserialize checks the status first. A reply outside 2xx goes to
 * throwCreateGroupCertificateAuthorityError, which reads the error code and picks an exception
 * type. A 2xx reply has its JSON body read into a builder by
 * deserializeCreateGroupCertificateAuthorityOperationBody. The file-level descriptors are shared
 * by every body read.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupCertificateAuthorityResponse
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

internal class CreateGroupCertificateAuthorityOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupCertificateAuthorityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupCertificateAuthorityResponse {
        // throwCreateGroupCertificateAuthorityError never returns, so only success responses reach the builder.
        if (!call.response.status.isSuccess()) {
            throwCreateGroupCertificateAuthorityError(context, call, payload)
        }
        val builder = CreateGroupCertificateAuthorityResponse.Builder()
        // A null payload skips parsing and returns the builder as constructed, so a success reply
        // with no body still yields a response.
        if (payload != null) {
            deserializeCreateGroupCertificateAuthorityOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateGroupCertificateAuthorityError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // operations may bind members to the payload so copy *internal* response with payload so we can deserialize it
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that is not a JSON object makes the parse throw. It is wrapped in a
    // GreengrassException, and setAseErrorMetadata gets the response with null details, so no code
    // or message is recorded.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // The code comes from the X-Amzn-ErrorType header before the body's code or __type, cut at the
    // first ':'. For example, body code "BadRequestException:extra" gives "BadRequestException"
    // and that deserializer. Any other or null code gives a plain GreengrassException with the
    // parsed message.
    val ex: GreengrassException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata is also set on the mapped exception, recording the response that carries the
    // payload as its body, plus the code and message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateGroupCertificateAuthorityOperationBody(builder: CreateGroupCertificateAuthorityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(operationDeserializerObjDesc) {
        while (true) {
            // Unknown keys are passed over by skipValue, so extra fields in the reply don't stop
            // parsing. A null index means the object has ended.
            when (findNextFieldIndex()) {
                GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR.index -> builder.groupCertificateAuthorityArn = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}

private val GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupCertificateAuthorityArn"))

private val operationDeserializerObjDesc = SdkObjectDescriptor.build {
    field(GROUPCERTIFICATEAUTHORITYARN_DESCRIPTOR)
}
