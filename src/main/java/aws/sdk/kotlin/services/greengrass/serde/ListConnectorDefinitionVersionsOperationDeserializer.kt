/*
 * Turns the HTTP response of the list-connector-definition-versions call into either a response
 * object or a thrown GreengrassException. deserialize checks the status first and routes every
 * non-success status to throwListConnectorDefinitionVersionsError, which returns Nothing and so
 * never falls back into body parsing. Success bodies go through
 * deserializeListConnectorDefinitionVersionsOperationBody, which fills a shared builder field by
 * field before build is called.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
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

class ListConnectorDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListConnectorDefinitionVersionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListConnectorDefinitionVersionsResponse {
        // Because the error path always throws, any code below runs only for a success status.
        if (!call.response.status.isSuccess()) {
            throwListConnectorDefinitionVersionsError(context, call, payload)
        }

        val builder = ListConnectorDefinitionVersionsResponse.Builder()
        // A null payload leaves every field unset, but a response is still built and returned.
        if (payload != null) {
            deserializeListConnectorDefinitionVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Attempts to deserialize the response as a [GreengrassException], throwing
 * the parsed exception or a generic [GreengrassException] for unknown error codes or parse failures.
 */
internal fun throwListConnectorDefinitionVersionsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the wrapped response, so a typed error deserializer can read the
    // body again.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic exception is thrown that keeps the parse
    // failure as its cause and has metadata but no error details.
    val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
                .also {
                    setAseErrorMetadata(it, wrappedCall.response, null)
                }
        }

    // Only the code "BadRequestException" maps to a typed exception; every other code, including
    // unknown ones, becomes a generic GreengrassException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    // Both branches get the response and error details attached before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListConnectorDefinitionVersionsOperationBody(builder: ListConnectorDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    // The index that each when branch below matches is the one assigned when its descriptor is
    // added here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends when findNextFieldIndex returns null at the end of the object, and
            // unknown keys are skipped; for example,
            // {"NextToken":"a","Foo":1,"Versions":[null,{}]} yields nextToken "a" and a
            // one-element versions list.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions =
                    deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                        // A fresh list is built for each Versions key, so a repeated key replaces
                        // the earlier list instead of extending it.
                        val col0 = mutableListOf<VersionInformation>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeVersionInformationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
