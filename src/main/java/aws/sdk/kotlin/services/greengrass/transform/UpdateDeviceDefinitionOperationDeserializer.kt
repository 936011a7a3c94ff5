/*
 * Reads the UpdateDeviceDefinition response: any non-success status goes to
 * throwUpdateDeviceDefinitionError, which never returns, while a success yields a response built
 * without reading the body. The error path buffers the payload and parses the restJson1 error
 * code. It maps "BadRequestException" to its own deserializer and other codes to a generic
 * GreengrassException, then attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateDeviceDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll

internal class UpdateDeviceDefinitionOperationDeserializer : HttpDeserialize<UpdateDeviceDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateDeviceDefinitionResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateDeviceDefinitionError(context, call)
        }

        val builder = UpdateDeviceDefinitionResponse.Builder()
        // Nothing from the body is set, so correctErrors is applied to an otherwise empty builder
        // before build().
        builder.correctErrors()
        return builder.build()
    }
}

@PublishedApi
internal suspend fun throwUpdateDeviceDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // If the payload cannot be parsed as restJson1 error content, the failure becomes the
        // cause of a GreengrassException that carries response metadata but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val e = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    val err: GreengrassException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall) as GreengrassException
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata from the buffered response and the parsed details is attached before the throw,
    // whichever exception type was chosen.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
