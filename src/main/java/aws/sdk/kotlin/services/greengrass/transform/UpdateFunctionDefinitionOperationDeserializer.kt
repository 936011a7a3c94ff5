/*
 * Turns the HTTP reply to an update-function-definition call into a response or an exception.
 * deserialize passes any non-success status to throwUpdateFunctionDefinitionError, which never
 * returns. On success it builds an empty response without reading the body. The error path reads
 * the body once, parses the restJson1 error code and chooses the exception type from that code.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.UpdateFunctionDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateFunctionDefinitionOperationDeserializer : HttpDeserialize<UpdateFunctionDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateFunctionDefinitionResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateFunctionDefinitionError(context, call)
        }
        val builder = UpdateFunctionDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateFunctionDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    val body = call.response.body.readAll()
    // readAll consumes the body stream, so the call is copied with the bytes as its payload. Later
    // deserializers can then read the body again.
    val wrappedCall = call.copy(response = call.response.withPayload(body))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, body)
    } catch (ex: Exception) {
        val error = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        // No error details could be parsed, so only response metadata is attached, with null in
        // place of the details.
        error.setAseErrorMetadata(wrappedCall.response, null)
        throw error
    }
    // Only "BadRequestException" maps to its own exception type. Every other code, including
    // unknown ones, becomes a generic GreengrassException that carries the parsed message.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val deserializer = BadRequestExceptionDeserializer()
            throw deserializer.deserialize(context, wrappedCall).apply {
                setAseErrorMetadata(wrappedCall.response, errorDetails)
            }
        }

        else -> {
            val ex = GreengrassException(errorDetails.message)
            ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
            throw ex
        }
    }
}
