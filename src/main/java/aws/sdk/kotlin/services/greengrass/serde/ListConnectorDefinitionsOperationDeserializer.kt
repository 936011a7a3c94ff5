/*
 * Turns the HTTP response of the list-connector-definitions call into either a response object or
 * a thrown GreengrassException. A non-success status goes to throwListConnectorDefinitionsError,
 * which always throws. A success body is read by deserializeListConnectorDefinitionsOperationBody
 * into the builder, which deserialize then builds.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DefinitionInformation
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionsResponse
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

class ListConnectorDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListConnectorDefinitionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListConnectorDefinitionsResponse {
        // Body parsing runs only after this check passes, because the error function returns
        // Nothing.
        if (!call.response.status.isSuccess()) {
            throwListConnectorDefinitionsError(context, call, payload)
        }

        val builder = ListConnectorDefinitionsResponse.Builder()
        // With no payload, the definitions and nextToken fields stay unset.
        if (payload != null) {
            deserializeListConnectorDefinitionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Wraps the raw payload into the response so the thrown exception's metadata can expose it, then
 * parses the error code and message from the headers and body.
 */
internal fun throwListConnectorDefinitionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still produces an exception, with the
        // parse failure as its cause and null error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // The when has only an else branch, so every error code, known or not, becomes a generic
    // GreengrassException with the parsed message.
    when (errorDetails.code) {
        else -> {
            throw GreengrassException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
    }
}

internal fun deserializeListConnectorDefinitionsOperationBody(builder: ListConnectorDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val DEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Definitions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    // Definitions is registered before NextToken here; the when branches match on each
    // descriptor's index, not on the order of keys in the JSON.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each Definitions key builds a new list and assigns it, so a duplicate key
                // overwrites the earlier value.
                DEFINITIONS_DESCRIPTOR.index -> builder.definitions =
                    deserializer.deserializeList(DEFINITIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<DefinitionInformation>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeDefinitionInformationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object; any key not described above is
                // consumed by skipValue so the parse can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
