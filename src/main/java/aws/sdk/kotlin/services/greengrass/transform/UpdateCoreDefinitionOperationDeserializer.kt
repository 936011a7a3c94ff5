/*
 * Turns a failed UpdateCoreDefinition HTTP call into a thrown GreengrassException. It buffers the
 * body and reads the restJson1 error code and message. It builds a BadRequestException for that
 * code, or a generic GreengrassException otherwise, then attaches response metadata and throws.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@PublishedApi
internal suspend fun throwUpdateCoreDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read in full once, and the wrapped response and call carry those bytes so the
    // error deserializer below can read them again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val e = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Only "BadRequestException" gets its own type; any other code, or none, falls back to a
    // generic exception with the parsed message.
    val err: GreengrassException = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall) as GreengrassException
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
