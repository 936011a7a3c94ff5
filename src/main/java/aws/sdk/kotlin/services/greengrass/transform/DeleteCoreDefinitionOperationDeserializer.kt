/*
 * Converts the HTTP reply to a delete-core-definition request into a response or a thrown
 * exception. On a success status it returns an empty built response and never reads the body. On
 * any other status, throwDeleteCoreDefinitionError buffers the body, parses the restJson1 error
 * code and throws a matching GreengrassException.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.DeleteCoreDefinitionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteCoreDefinitionOperationDeserializer : HttpDeserialize<DeleteCoreDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteCoreDefinitionResponse {
        val response = call.response
        // The helper returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) throwDeleteCoreDefinitionError(context, call)

        val builder = DeleteCoreDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteCoreDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once. wrappedCall carries the buffered payload so the nested deserializer
    // can read it again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body is not a parseable restJson1 error, the exception still throws, with null
        // error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // Only BadRequestException has its own deserializer. Every other code becomes a plain
    // GreengrassException.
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
