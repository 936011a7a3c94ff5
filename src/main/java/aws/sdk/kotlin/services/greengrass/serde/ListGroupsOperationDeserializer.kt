/*
 * Turns a ListGroups HTTP response into either a ListGroupsResponse or a thrown exception.
 * deserialize checks the status first and hands failures to throwListGroupsError, which never
 * returns. Successful bodies are parsed into a builder by deserializeListGroupsOperationBody,
 * which reads the Groups array element by element through deserializeGroupInformationList and
 * deserializeGroupInformationDocument.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.GroupInformation
import aws.sdk.kotlin.services.greengrass.model.ListGroupsResponse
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

internal class ListGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGroupsResponse {
        // Any status outside the success range ends here, so the body is never parsed as a
        // ListGroupsResponse.
        if (!call.response.status.isSuccess()) {
            throwListGroupsError(context, call, payload)
        }
        val builder = ListGroupsResponse.Builder()
        // A null payload is not an error: the builder still goes through correctErrors and build
        // with no fields set.
        if (payload != null) {
            deserializeListGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared Nothing, so every path throws: either a parse-failure exception or the exception built
 * from the parsed error code.
 */
internal fun throwListGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wraps the already-read payload into the response; the metadata set below is taken from this
    // wrapped response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // With only an else branch, every error code, including a missing one, becomes a generic
    // GreengrassException carrying the parsed message.
    val exception = when (errorDetails.code) {
        else -> GreengrassException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListGroupsOperationBody(builder: ListGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields are matched by index in any order. Unknown names are skipped, and the loop ends when
    // findNextFieldIndex returns null at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GROUPS_DESCRIPTOR.index -> builder.groups = deserializer.deserializeList(GROUPS_DESCRIPTOR) {
                    deserializeGroupInformationList(deserializer)
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Null array entries are consumed and dropped, so [g1, null, g2] yields a two-element list.
 */
private fun Deserializer.ElementIterator.deserializeGroupInformationList(deserializer: Deserializer): List<GroupInformation> {
    val list0 = mutableListOf<GroupInformation>()
    while (hasNextElement()) {
        if (nextHasValue()) {
            val el0 = deserializeGroupInformationDocument(deserializer)
            list0.add(el0)
        } else {
            deserializeNull()
        }
    }
    return list0
}
