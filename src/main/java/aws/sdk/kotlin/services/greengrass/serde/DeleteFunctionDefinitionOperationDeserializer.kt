/*
 * Converts the HTTP response of DeleteFunctionDefinition into a response object or a thrown
 * exception. A success status yields an empty built response, while any other status is passed to
 * throwDeleteFunctionDefinitionError, which parses the restJson1 error, maps its code to an
 * exception and attaches metadata before throwing.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeleteFunctionDefinitionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteFunctionDefinitionOperationDeserializer :
    HttpDeserializer.NonStreaming<DeleteFunctionDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFunctionDefinitionResponse {
        // The error function returns Nothing, so a failed status never gets past this line.
        if (!call.response.status.isSuccess()) { throwDeleteFunctionDefinitionError(context, call, payload) }
        val builder = DeleteFunctionDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteFunctionDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewraps the response so that the already-read payload bytes serve as its body for the later
    // steps.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Only BadRequestException is mapped to its own type; an unknown or null code gives a
    // GreengrassException with the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
