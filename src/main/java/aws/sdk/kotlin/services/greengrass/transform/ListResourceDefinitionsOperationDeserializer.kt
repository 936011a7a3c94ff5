/*
 * Reads the HTTP response for listing resource definitions into a ListResourceDefinitionsResponse,
 * or throws when the status is not a success. The class checks the status first, so every failed
 * call goes to throwListResourceDefinitionsError. On success, a present body is parsed by
 * deserializeListResourceDefinitionsOperationBody into a builder, which is then corrected and
 * built. Error parsing follows the restJson1 error format and, with no modeled errors for this
 * operation, always ends in a GreengrassException.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListResourceDefinitionsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListResourceDefinitionsOperationDeserializer : HttpDeserialize<ListResourceDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListResourceDefinitionsResponse {
        val response = call.response
        // throwListResourceDefinitionsError returns Nothing, so the lines below run only for a
        // successful status.
        if (!response.status.isSuccess()) throwListResourceDefinitionsError(context, call)
        val builder = ListResourceDefinitionsResponse.Builder()
        val payload = response.body.readAll()
        // When readAll gives no payload the body step is skipped, but correctErrors and build
        // still run on the empty builder.
        if (payload != null) {
            deserializeListResourceDefinitionsOperationBody(builder, payload)
        }
            builder.correctErrors()
            return builder.build()
    }
}

internal suspend fun throwListResourceDefinitionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // Buffering the body lets the payload be parsed here and still be attached to the exception
    // through the rebuilt response.
    val payload = call.response.body.readAll()
    val response = call.response.withPayload(payload)
    call.copy(response = response)
    val baseErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        // An unparseable error body is wrapped with the parse failure as its cause, and only the
        // raw response is recorded as metadata.
        throw GreengrassException("Failed to parse response as 'restJson1' error", e)
            .apply {
                setAseErrorMetadata(response)
            }
    }

    val errorCode = baseErrorDetails.code

    // Every error code reaches the else branch, so the thrown exception carries the service
    // message plus the parsed error details and response metadata.
    when (errorCode) {
        // No modeled errors: synthesize a generic service exception
        else -> throw GreengrassException(baseErrorDetails.message).apply { setAseErrorMetadata(response, baseErrorDetails) }
    }
}

internal fun deserializeListResourceDefinitionsOperationBody(builder: ListResourceDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors map the JSON keys Definitions and NextToken to the field indexes that
    // findNextFieldIndex reports while walking the object.
    val DEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Definitions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // buildList collects the parsed DefinitionInformation entries; a JSON null element
                // is consumed and skipped, so an array of [d1, null] yields one entry.
                DEFINITIONS_DESCRIPTOR.index -> builder.definitions = buildList {
                    deserializer.deserializeList(DEFINITIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val col0 = if (nextHasValue()) {
                                val el0 = deserializeDefinitionInformationDocument(deserializer)
                                el0
                            } else {
                                deserializeNull()
                                null
                            }
                            if (col0 != null) add(col0)
                        }
                    }
                }

                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object; any other key is skipped, so
                // unrecognized fields are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
