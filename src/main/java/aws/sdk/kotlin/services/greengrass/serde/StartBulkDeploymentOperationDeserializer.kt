/*
 * Turns a StartBulkDeployment HTTP response into a StartBulkDeploymentResponse or a thrown
 * exception. deserialize checks the status first. Failures go to throwStartBulkDeploymentError,
 * which parses the restJson1 error body and throws. Successes parse the JSON body into a builder,
 * which is then corrected and built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.StartBulkDeploymentResponse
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

class StartBulkDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<StartBulkDeploymentResponse> {
    /**
     * throwStartBulkDeploymentError returns Nothing, so the lines after the status check run only
     * for success codes. A null payload yields a response with neither field set.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartBulkDeploymentResponse {
        if (!call.response.status.isSuccess()) throwStartBulkDeploymentError(context, call, payload)
        val builder = StartBulkDeploymentResponse.Builder()
        if (payload != null) deserializeStartBulkDeploymentOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartBulkDeploymentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, so the BadRequestException deserializer and
    // the error metadata both receive the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only the BadRequestException code maps to a specific type. Any other code, including a
    // missing one, becomes a GreengrassException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeStartBulkDeploymentOperationBody(builder: StartBulkDeploymentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BULKDEPLOYMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BulkDeploymentArn"))
    val BULKDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BulkDeploymentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BULKDEPLOYMENTARN_DESCRIPTOR)
        field(BULKDEPLOYMENTID_DESCRIPTOR)
    }
    // Unknown keys are skipped, and a missing key leaves that builder field unset, so the body may
    // hold either value, both or neither.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BULKDEPLOYMENTARN_DESCRIPTOR.index -> builder.bulkDeploymentArn = deserializeString()
                BULKDEPLOYMENTID_DESCRIPTOR.index -> builder.bulkDeploymentId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
