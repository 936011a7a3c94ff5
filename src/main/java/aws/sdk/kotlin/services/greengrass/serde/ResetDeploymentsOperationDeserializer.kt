/*
 * Turns the HTTP answer of the ResetDeployments operation into either a ResetDeploymentsResponse
 * or a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwResetDeploymentsError, which never returns. Only a success body reaches
 * deserializeResetDeploymentsOperationBody, which fills the builder that deserialize then builds.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ResetDeploymentsResponse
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

internal class ResetDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ResetDeploymentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResetDeploymentsResponse {
        // Any status outside the success range is handed off here. Because the error function
        // returns Nothing, the builder code below runs only for successes.
        if (!call.response.status.isSuccess()) {
            throwResetDeploymentsError(context, call, payload)
        }
        val builder = ResetDeploymentsResponse.Builder()
        // A null payload skips parsing, so the response is built from an empty builder.
        if (payload != null) {
            deserializeResetDeploymentsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwResetDeploymentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read as bytes, so the response is rebuilt around them. The
    // exception metadata and the BadRequestException deserializer then both see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The error code picks the exception type. Only BadRequestException has its own deserializer
    // here, and any other code, including an unknown one, becomes a GreengrassException carrying
    // the service's message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so both branches carry the response and
    // the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeResetDeploymentsOperationBody(builder: ResetDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEPLOYMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentArn"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPLOYMENTARN_DESCRIPTOR)
        field(DEPLOYMENTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex answers the index of the next known member, or null at the end of
            // the object. Unknown members are skipped, so a reply with extra fields still parses.
            when (findNextFieldIndex()) {
                DEPLOYMENTARN_DESCRIPTOR.index -> builder.deploymentArn = deserializeString()
                DEPLOYMENTID_DESCRIPTOR.index -> builder.deploymentId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
