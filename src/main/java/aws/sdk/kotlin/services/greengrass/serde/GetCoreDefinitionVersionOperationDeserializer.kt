/*
 * Turns the HTTP response of GetCoreDefinitionVersion into a GetCoreDefinitionVersionResponse, or
 * throws. It follows the same path as the GetCoreDefinition deserializer. Non-success statuses go
 * to throwGetCoreDefinitionVersionError, which never returns. Success bodies are read into a
 * builder by deserializeGetCoreDefinitionVersionOperationBody, and then correctErrors and build
 * run on that builder. In the body, the nested Definition object is handed to its own
 * deserializer.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetCoreDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetCoreDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetCoreDefinitionVersionResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCoreDefinitionVersionResponse {
        if (!call.response.status.isSuccess()) { throwGetCoreDefinitionVersionError(context, call, payload) }
        val builder = GetCoreDefinitionVersionResponse.Builder()
        // A null payload skips body parsing and leaves every field unset.
        payload?.let { deserializeGetCoreDefinitionVersionOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}

internal fun throwGetCoreDefinitionVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error can't be parsed, it is thrown as a GreengrassException whose cause is the parse
    // error and whose metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // BadRequestException is the only code mapped to its own type; all other codes become a
    // GreengrassException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetCoreDefinitionVersionOperationBody(builder: GetCoreDefinitionVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    // Definition is a Struct, so its value is a nested JSON object rather than a string.
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Definition"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more keys; unregistered keys are skipped.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                // The nested object is read by deserializeCoreDefinitionVersionDocument using the
                // same deserializer, which is positioned at the Definition value.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeCoreDefinitionVersionDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
