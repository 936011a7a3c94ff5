/*
 * Turns the HTTP reply of the list-group-versions call into a ListGroupVersionsResponse or a
 * thrown exception. The steps run in order: a status check, error mapping for replies outside 2xx,
 * then reading the JSON body into a builder. The body reader builds its field descriptors on each
 * call. It hands the Versions array to deserializeVersionInformationList, which collects one
 * VersionInformation per non-null element. NextToken is copied to the builder as is.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListGroupVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListGroupVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListGroupVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGroupVersionsResponse {
        // Any status outside 200..299, for example 404, throws from here.
        // throwListGroupVersionsError returns Nothing, so the builder is reached only on success.
        if (!call.response.status.isSuccess()) {
            throwListGroupVersionsError(context, call, payload)
        }
        val builder = ListGroupVersionsResponse.Builder()
        if (payload != null) {
            deserializeListGroupVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListGroupVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is put back as the body of a copied response. Both the
    // error metadata and the per-code deserializers receive this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a JSON object is wrapped in a GreengrassException. Its metadata gets
        // the response but null details, so no code or message is recorded.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only BadRequestException has its own deserializer here. InternalServerErrorException, unlike
    // in the certificate authority call, falls through with any other or missing code to a plain
    // GreengrassException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListGroupVersionsOperationBody(builder: ListGroupVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Versions is read as a list by the outer deserializer. If the key is absent,
                // versions is never assigned. An empty array gives an empty list, because
                // hasNextElement is false at once.
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                    deserializeVersionInformationList(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Null array entries are read by deserializeNull and dropped, so [v1, null, v2] yields a
 * two-element list. Each non-null entry is read with deserializeVersionInformationDocument.
 */
private fun Deserializer.ElementIterator.deserializeVersionInformationList(deserializer: Deserializer): List<VersionInformation> {
    val list0 = mutableListOf<VersionInformation>()
    while (hasNextElement()) {
        if (nextHasValue()) {
            val el0 = deserializeVersionInformationDocument(deserializer)
            list0.add(el0)
        } else {
            deserializeNull()
        }
    }
    return list0
}
