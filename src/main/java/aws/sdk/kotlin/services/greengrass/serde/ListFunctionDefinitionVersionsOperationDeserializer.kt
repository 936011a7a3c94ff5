/*
 * Turns an HTTP response for listing function definition versions into a response object, or
 * throws a service exception. On success, the JSON body is read field by field into a builder. On
 * failure, the restJson1 error code in the body or headers selects which exception to throw. In
 * both paths the caller never gets a partial result: the function either returns a built response
 * or throws.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionVersionsResponse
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

internal class ListFunctionDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionDefinitionVersionsResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionDefinitionVersionsResponse {
        // throwListFunctionDefinitionVersionsError returns Nothing, so a non-success status never
        // reaches the builder code below.
        if (!call.response.status.isSuccess()) throwListFunctionDefinitionVersionsError(context, call, payload)

        val builder = ListFunctionDefinitionVersionsResponse.Builder()
        if (payload != null)
            deserializeListFunctionDefinitionVersionsOperationBody(builder, payload)
                builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListFunctionDefinitionVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The bytes that were already read are attached to a copied call. This lets the per-code
    // deserializer and the error metadata see the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic exception wraps the cause. It gets
    // metadata from the response only, with no parsed details.
    val parsedDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // A missing code becomes "Unknown", which falls to the generic branch. Only
    // BadRequestException gets a dedicated deserializer; any other code keeps just the parsed
    // message.
    val error: GreengrassException = when (parsedDetails.code ?: "Unknown") {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(parsedDetails.message)
    }

    setAseErrorMetadata(error, wrappedResponse, parsedDetails)
    throw error
}

internal fun deserializeListFunctionDefinitionVersionsOperationBody(builder: ListFunctionDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. Their indexes come from the order in which they
    // are registered in OBJ_DESCRIPTOR.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields in whatever order the JSON presents them and stops when no field
        // is left.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions =
                    deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<VersionInformation>()
                        while (hasNextElement()) {
                            // JSON nulls are consumed and skipped rather than stored. For example,
                            // [a, null, b] becomes a two-element list [a, b].
                            val el0 = if (nextHasValue()) { deserializeVersionInformationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index marks the end of the object. Any unrecognized field is skipped, so
                // extra keys from the service do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
