/*
 * Turns the HTTP response of the list device definitions operation into either a response object
 * or a thrown exception. The deserialize method checks the status first. A failing status goes to
 * throwListDeviceDefinitionsError, which always throws. On success, deserialize fills a builder
 * from the JSON body through deserializeListDeviceDefinitionsOperationBody, then calls
 * correctErrors and build in that order.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DefinitionInformation
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListDeviceDefinitionsResponse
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

internal class ListDeviceDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeviceDefinitionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeviceDefinitionsResponse {
        // A non-success status never reaches the body parser.
        if (!call.response.status.isSuccess()) { throwListDeviceDefinitionsError(context, call, payload) }

        val builder = ListDeviceDefinitionsResponse.Builder()

        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeListDeviceDefinitionsOperationBody(builder, payload)
        }

        // Called after the body is parsed and before build, so it acts on whatever fields the body
        // set.
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * The Nothing return type means this function never returns normally, so code after a call to it
 * on the failure path never runs.
 */
internal fun throwListDeviceDefinitionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload, so the error metadata is taken from
    // a response that carries those body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The when has only an else branch, so every error code, including a null one, becomes a plain
    // GreengrassException with the parsed message.
    val exception = when (errorDetails.code) {
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListDeviceDefinitionsOperationBody(builder: ListDeviceDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Definitions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // Each field registered here gets the index that the when below matches against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object, and skips
        // unrecognised keys instead of failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEFINITIONS_DESCRIPTOR.index -> builder.definitions = deserializer.deserializeList(DEFINITIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<DefinitionInformation>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so [a, null, b] yields a list of
                        // two entries.
                        if (nextHasValue()) col0.add(deserializeDefinitionInformationDocument(deserializer)) else deserializeNull()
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
