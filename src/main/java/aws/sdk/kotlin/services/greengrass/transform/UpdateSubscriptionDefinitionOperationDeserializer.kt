/*
 * Maps the HTTP reply of an UpdateSubscriptionDefinition call to either an empty response object
 * or a thrown exception. deserialize checks the status first and, on failure, hands off to
 * throwUpdateSubscriptionDefinitionError. That function buffers the body, reads the restJson1
 * error code and chooses the exception type from it. Every path through it ends in a throw.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.UpdateSubscriptionDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSubscriptionDefinitionOperationDeserializer : HttpDeserialize<UpdateSubscriptionDefinitionResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateSubscriptionDefinitionResponse {
        val response = call.response
        // Failure statuses never reach the builder, because the error helper returns Nothing.
        if (!response.status.isSuccess()) throwUpdateSubscriptionDefinitionError(context, call)

        val builder = UpdateSubscriptionDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateSubscriptionDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once and wrapped into a copied call, so the code-specific
    // deserializer can read the payload again after it was consumed here.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
		RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
		val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
		setAseErrorMetadata(err, wrappedResponse, null)
		throw err
    }
	// Only BadRequestException gets its own type. Any other code, including an absent one, falls
	// through to a plain GreengrassException carrying the parsed message.
	when (errorDetails.code) {
		"BadRequestException" -> {
			val err = BadRequestExceptionDeserializer().deserialize(context, wrappedCall) as GreengrassException
			setAseErrorMetadata(err, wrappedResponse, errorDetails)
			throw err
		}
	}
    val err = GreengrassException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
	throw err
}
