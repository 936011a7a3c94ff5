/*
 * Converts the HTTP reply to a delete-device-definition request into a response or a thrown
 * exception. A success status yields an empty built response without reading the body. Any other
 * status goes to throwDeleteDeviceDefinitionError, which buffers the body, parses the restJson1
 * error code and throws a GreengrassException.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.DeleteDeviceDefinitionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteDeviceDefinitionOperationDeserializer : HttpDeserialize<DeleteDeviceDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteDeviceDefinitionResponse {
        val response = call.response
        // This call never returns, so a failed status skips building the response.
        if (!response.status.isSuccess()) throwDeleteDeviceDefinitionError(context, call)

        val builder = DeleteDeviceDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteDeviceDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed in full here. wrappedResponse and wrappedCall hold the buffered bytes
    // for the later reads.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A payload that cannot be parsed still yields an exception, and its error metadata is
        // null.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // A BadRequestException code gets its dedicated deserializer. Any other code, including an
    // unknown one, uses the parsed message.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val deserializer = BadRequestExceptionDeserializer()
            throw (deserializer.deserialize(context, wrappedCall) as GreengrassException)
                .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
        else -> throw GreengrassException(errorDetails.message)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}
