/*
 * Turns a ListCoreDefinitions HTTP response into a ListCoreDefinitionsResponse, or into a thrown
 * exception. deserialize checks the status first. On failure it passes control to
 * throwListCoreDefinitionsError, which never returns. On success it fills a response builder from
 * the JSON body through deserializeListCoreDefinitionsOperationBody, then calls correctErrors and
 * builds the result. The body reader walks the top-level JSON object one field at a time and sets
 * the builder's definitions list and nextToken.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DefinitionInformation
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListCoreDefinitionsResponse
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
 * Deserializer for operation [ListCoreDefinitions].
 */
internal class ListCoreDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListCoreDefinitionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCoreDefinitionsResponse {
        // The error helper returns Nothing, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) throwListCoreDefinitionsError(context, call, payload)

        val builder = ListCoreDefinitionsResponse.Builder()
        // With no payload the builder keeps its unset fields and is still corrected and built.
        if (payload != null) deserializeListCoreDefinitionsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCoreDefinitionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // A copy of the call whose response is rebuilt around the payload bytes that have already been
    // read; both metadata calls below use it.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic GreengrassException is thrown. It keeps
        // the parse failure as its cause, and its metadata comes from the response alone, with no
        // error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Every error code here maps to a GreengrassException that carries the parsed message.
    val exception: Exception = when (errorDetails.code) {
        else -> GreengrassException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}

internal fun deserializeListCoreDefinitionsOperationBody(builder: ListCoreDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on each call; registering them in OBJ_DESCRIPTOR gives each
    // one the index that findNextFieldIndex reports below.
    val DEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Definitions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, which marks the end of the object;
        // keys with no descriptor go to skipValue, so extra fields in the body do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEFINITIONS_DESCRIPTOR.index -> builder.definitions =
                    deserializer.deserializeList(DEFINITIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<DefinitionInformation>()
                        while (hasNextElement()) {
                            // Null entries are read and dropped, so a Definitions array like [a,
                            // null, b] yields a two-element list.
                            if (nextHasValue()) {
                                col0.add(deserializeDefinitionInformationDocument(deserializer))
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
