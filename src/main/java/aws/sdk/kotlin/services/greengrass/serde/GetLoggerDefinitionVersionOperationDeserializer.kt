/*
 * Turns the HTTP response of the logger-definition-version lookup into a
 * GetLoggerDefinitionVersionResponse, or throws a GreengrassException. A non-success status throws
 * through throwGetLoggerDefinitionVersionError before any body parsing. On success the JSON body
 * fills five string fields and one nested Definition object. The nested object goes to a separate
 * struct deserializer that reads from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetLoggerDefinitionVersionResponse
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

internal class GetLoggerDefinitionVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetLoggerDefinitionVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetLoggerDefinitionVersionResponse {
        // The error function returns Nothing, so nothing past this check runs for a failed status.
        if (!call.response.status.isSuccess()) {
            throwGetLoggerDefinitionVersionError(context, call, payload)
        }
        val builder = GetLoggerDefinitionVersionResponse.Builder()
        // Without a payload no fields are set, and the builder is built as it is.
        if (payload != null) {
            deserializeGetLoggerDefinitionVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws, in one of three ways. A parse failure becomes a generic exception with the
 * failure as its cause. The "BadRequestException" code uses its own deserializer, and any other
 * code becomes a generic exception with the parsed message.
 */
internal fun throwGetLoggerDefinitionVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * The field order here fixes the indexes matched below, and NextToken is read as a plain string
 * like the other scalars.
 */
internal fun deserializeGetLoggerDefinitionVersionOperationBody(builder: GetLoggerDefinitionVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Definition"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                // The nested deserializer gets the same deserializer instance, so it consumes the
                // Definition object from the current position and the loop resumes at the next
                // top-level field.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeLoggerDefinitionVersionDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null index ends the object, and a value under any unlisted name is skipped
                // whole, nested content included.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
