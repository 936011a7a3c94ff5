/*
 * Produces a ListBulkDeploymentsResponse from an HTTP call, or throws. deserialize sends a
 * non-success status to throwListBulkDeploymentsError. Otherwise it parses the body, if present,
 * with deserializeListBulkDeploymentsOperationBody into a builder, which then goes through
 * correctErrors and build. The body holds a BulkDeployments array, whose elements are each read by
 * deserializeBulkDeploymentDocument, and a NextToken string.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.BulkDeployment
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListBulkDeploymentsResponse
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

internal class ListBulkDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ListBulkDeploymentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListBulkDeploymentsResponse {
        // The error function returns Nothing, so the code after this check runs only for a success
        // status.
        if (!call.response.status.isSuccess()) {
            throwListBulkDeploymentsError(context, call, payload)
        }
        val builder = ListBulkDeploymentsResponse.Builder()
        if (payload != null) {
            deserializeListBulkDeploymentsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListBulkDeploymentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that isn't a parseable restJson1 error leads to a GreengrassException wrapping the
    // parse failure. It has response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // BadRequestException is the only code mapped to its own type; every other code becomes a
    // GreengrassException with the parsed message. Either way, the error details are attached
    // before the throw.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListBulkDeploymentsOperationBody(builder: ListBulkDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BULKDEPLOYMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BulkDeployments"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BULKDEPLOYMENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Array elements that are JSON null are consumed and dropped, so [null, {...}]
                // yields a one-element list. An empty array gives an empty list, not null.
                BULKDEPLOYMENTS_DESCRIPTOR.index -> builder.bulkDeployments = deserializer.deserializeList(BULKDEPLOYMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<BulkDeployment>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeBulkDeploymentDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index ends the object, and unknown members are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
