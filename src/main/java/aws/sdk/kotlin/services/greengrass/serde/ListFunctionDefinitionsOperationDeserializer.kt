/*
 * Reads the HTTP response for listing function definitions, returning a built response or throwing
 * a service exception. A successful body is parsed as a JSON object with two recognized fields: a
 * list of definition entries and a paging token. A failed status goes to the error path. There,
 * the restJson1 error code picks the exception type, and response metadata is attached before the
 * throw.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DefinitionInformation
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionsResponse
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

internal class ListFunctionDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionDefinitionsResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionDefinitionsResponse {
        // The error helper's return type is Nothing, so control only continues past this line for
        // success statuses.
        if (!call.response.status.isSuccess()) throwListFunctionDefinitionsError(context, call, payload)

        val builder = ListFunctionDefinitionsResponse.Builder()
        if (payload != null)
            deserializeListFunctionDefinitionsOperationBody(builder, payload)
                builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListFunctionDefinitionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the already-read payload. This lets BadRequestExceptionDeserializer
    // and setAseErrorMetadata work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Parsing the error body can itself fail. In that case the cause is wrapped, metadata from
        // the raw response is attached with no parsed details, and the result is thrown.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // A null or unmatched code lands in the generic branch, which carries only the parsed message.
    // Whichever branch is taken, the error has metadata set from the response and parsed details
    // before it is thrown.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListFunctionDefinitionsOperationBody(builder: ListFunctionDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Definitions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields may arrive in either order, because matching is done by descriptor index rather than
    // by position. A repeated key overwrites the earlier value in the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEFINITIONS_DESCRIPTOR.index -> builder.definitions = deserializer.deserializeList(DEFINITIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<DefinitionInformation>()
                    while (hasNextElement()) {
                        // Null array entries are read and dropped, so the stored list holds only
                        // parsed definitions. For example, three entries with one null give two
                        // items.
                        val el0 = if (nextHasValue()) { deserializeDefinitionInformationDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Reaching the end of the object ends the loop. Fields other than Definitions and
                // NextToken are skipped without error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
