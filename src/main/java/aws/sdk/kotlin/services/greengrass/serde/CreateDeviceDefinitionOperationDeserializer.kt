/*
 * Turns the HTTP reply to a create-device-definition call into a CreateDeviceDefinitionResponse,
 * or into a thrown exception. deserialize checks the status first: a non-success reply goes to
 * throwCreateDeviceDefinitionError, and a success body goes to
 * deserializeCreateDeviceDefinitionOperationBody. The body reader fills a shared response builder
 * field by field from JSON. It matches JSON keys through the private field descriptors, which are
 * registered in OBJ_DESCRIPTOR.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionResponse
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

class CreateDeviceDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<CreateDeviceDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDeviceDefinitionResponse {
        // throwCreateDeviceDefinitionError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) {
            throwCreateDeviceDefinitionError(context, call, payload)
        }
        val builder = CreateDeviceDefinitionResponse.Builder()
        // A null payload is not an error; it yields a response whose fields are all left unset.
        if (payload != null) {
            deserializeCreateDeviceDefinitionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateDeviceDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is wrapped with the payload already read, so the error deserializer and the
    // metadata below can still see those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a GreengrassException that keeps the parse failure as
    // its cause is thrown instead, with no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Only the code "BadRequestException" maps to a typed exception. Any other code, including an
    // unrecognised one, becomes a plain GreengrassException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> aws.sdk.kotlin.services.greengrass.model.GreengrassException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateDeviceDefinitionOperationBody(builder: CreateDeviceDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. Unknown keys are skipped with skipValue, so extra fields
        // in the reply are ignored, and the loop ends when no field is left.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()

                // The timestamps are kept as raw strings and are not parsed into date types.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()

                ID_DESCRIPTOR.index -> builder.id = deserializeString()

                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString()

                LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeString()

                LATESTVERSIONARN_DESCRIPTOR.index -> builder.latestVersionArn = deserializeString()

                NAME_DESCRIPTOR.index -> builder.name = deserializeString()

                null -> break@loop // no more fields
                else -> skipValue()
            }
        }
    }
}

/**
 * Each descriptor ties one JSON key, such as "Arn", to the field index that the when branches
 * above compare against.
 */
private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))

private val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))

private val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))

private val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))

private val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersion"))

private val LATESTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersionArn"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

/**
 * A descriptor must be registered here, or findNextFieldIndex cannot match its key.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(CREATIONTIMESTAMP_DESCRIPTOR)
    field(ID_DESCRIPTOR)
    field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
    field(LATESTVERSION_DESCRIPTOR)
    field(LATESTVERSIONARN_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
}
