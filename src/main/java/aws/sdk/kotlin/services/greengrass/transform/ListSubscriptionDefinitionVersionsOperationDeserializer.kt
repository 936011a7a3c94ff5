/*
 * Turns the HTTP response of the list-subscription-definition-versions call into a response
 * object, or throws a GreengrassException. On a non-success status, deserialize hands the call to
 * throwListSubscriptionDefinitionVersionsError, which picks an exception from the parsed error
 * code. On success, the body bytes go to
 * deserializeListSubscriptionDefinitionVersionsOperationBody, which fills the builder before
 * correctErrors and build run.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListSubscriptionDefinitionVersionsOperationDeserializer : HttpDeserialize<ListSubscriptionDefinitionVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListSubscriptionDefinitionVersionsResponse {
        // The error function returns Nothing, so nothing below runs for a non-success status.
        if (!call.response.status.isSuccess()) throwListSubscriptionDefinitionVersionsError(context, call)

        val builder = ListSubscriptionDefinitionVersionsResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body, the builder keeps its defaults and still goes through correctErrors and
        // build.
        if (payload != null) {
            deserializeListSubscriptionDefinitionVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwListSubscriptionDefinitionVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    val body = call.response.body
    val payload = body.readAll()
    // The body has already been read into payload, so the copied call carries those bytes for the
    // per-code deserializer used below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with null error
        // details in its metadata.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Only BadRequestException has its own deserializer. Any other code, including an unknown one,
    // becomes a generic GreengrassException carrying the parsed message.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val deserializer = BadRequestExceptionDeserializer()
            throw (deserializer.deserialize(context, wrappedCall) as GreengrassException)
                .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        else -> throw GreengrassException(errorDetails.message)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
}

internal fun deserializeListSubscriptionDefinitionVersionsOperationBody(builder: ListSubscriptionDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    // Fields are read in whatever order they arrive until findNextFieldIndex returns null.
    // Unlisted keys are skipped rather than failing, so an extra "Foo" key is simply passed over.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions = deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<VersionInformation>()
                    while (hasNextElement()) {
                        // Null array entries are consumed and dropped, so a Versions array of [v1,
                        // null, v2] yields a two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeVersionInformationDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) {
                            col0.add(el0)
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
