/*
 * Turns a ListLoggerDefinitionVersions HTTP response into its response object or a thrown
 * exception. Failures go to throwListLoggerDefinitionVersionsError, which maps the parsed error
 * code to an exception. Successful bodies are read into a builder by
 * deserializeListLoggerDefinitionVersionsOperationBody, with each Versions element parsed by
 * deserializeVersionInformationDocument. The builder's correctErrors runs before build on every
 * success path, including a null payload.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListLoggerDefinitionVersionsResponse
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

internal class ListLoggerDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListLoggerDefinitionVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLoggerDefinitionVersionsResponse {
        // The status check comes first, so a failure body is never read as version data.
        if (!call.response.status.isSuccess()) {
            throwListLoggerDefinitionVersionsError(context, call, payload)
        }
        val builder = ListLoggerDefinitionVersionsResponse.Builder()
        if (payload != null) {
            deserializeListLoggerDefinitionVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Returns Nothing: each path throws, whether parsing the error body fails or succeeds.
 */
internal fun throwListLoggerDefinitionVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only the BadRequestException code gets its own deserializer, which receives the wrapped call
    // and the payload. Any other code, or no code at all, falls back to a generic
    // GreengrassException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, using the wrapped response and the
    // parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListLoggerDefinitionVersionsOperationBody(builder: ListLoggerDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }
    // Fields may arrive in any order. Unknown keys are skipped, and a null field index marks the
    // end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<VersionInformation>()
                    while (hasNextElement()) {
                        // Null entries are consumed but not added, so a Versions array of [v1,
                        // null] yields one element.
                        if (nextHasValue()) col0.add(deserializeVersionInformationDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
