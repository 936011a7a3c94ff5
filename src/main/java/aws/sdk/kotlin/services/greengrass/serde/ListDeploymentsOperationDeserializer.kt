/*
 * Turns a ListDeployments HTTP response into a ListDeploymentsResponse, or into a thrown
 * exception. A non-success status goes to throwListDeploymentsError, which always throws. That
 * function parses the error with the REST JSON error reader and chooses an exception type from the
 * error code. A success status fills a response builder from the JSON body through
 * deserializeListDeploymentsOperationBody, which sets the deployments list and nextToken before
 * correctErrors and build run.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Deployment
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListDeploymentsResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for operation [ListDeployments].
 */
internal class ListDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeploymentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeploymentsResponse {
        // throwListDeploymentsError returns Nothing, so building the response is reached only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwListDeploymentsError(context, call, payload)

        val builder = ListDeploymentsResponse.Builder()
        // A missing payload leaves every builder field unset rather than failing.
        if (payload != null) deserializeListDeploymentsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDeploymentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call's response carries the payload bytes, and both the specific error
    // deserializer and the metadata step receive it.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unreadable error body becomes a GreengrassException that wraps the parse failure; its
        // metadata is set with null error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // A "BadRequestException" code is built by its own deserializer from the wrapped call and
    // payload; any other code becomes a plain GreengrassException with the parsed message.
    val exception: Exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is attached whichever exception was
    // chosen.
    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}

internal fun deserializeListDeploymentsOperationBody(builder: ListDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEPLOYMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Deployments"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPLOYMENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key; null from findNextFieldIndex ends the object, and keys with no
        // descriptor are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEPLOYMENTS_DESCRIPTOR.index -> builder.deployments =
                    deserializer.deserializeList(DEPLOYMENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<Deployment>()
                        while (hasNextElement()) {
                            // Null array entries are consumed but not added, so [d1, null, d2]
                            // gives two Deployment objects.
                            if (nextHasValue()) {
                                col0.add(deserializeDeploymentDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
