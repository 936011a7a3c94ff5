/*
 * Reads the HTTP reply to a CreateDeviceDefinitionVersion call. deserialize checks the status
 * first: a non-success status goes to throwCreateDeviceDefinitionVersionError, which never
 * returns. A successful body is read whole, and its JSON fields are copied into a response builder
 * that is then corrected and built. Error replies become a BadRequestException or a generic
 * GreengrassException, each carrying error metadata.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateDeviceDefinitionVersionOperationDeserializer : HttpDeserialize<CreateDeviceDefinitionVersionResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateDeviceDefinitionVersionResponse {
        val response = call.response
        // Because the error helper returns Nothing, execution continues past this check only for
        // successful statuses.
        if (!response.status.isSuccess()) {
            throwCreateDeviceDefinitionVersionError(context, call)
        }

        val builder = CreateDeviceDefinitionVersionResponse.Builder()

        // A null body skips parsing, leaving the builder's fields unset before correctErrors and
        // build run.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeCreateDeviceDefinitionVersionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwCreateDeviceDefinitionVersionError(context: ExecutionContext, call: HttpCall): Nothing {
        // The body stream is consumed here, so the bytes are reattached to a copied response and
        // call. The specific exception deserializer reads from wrappedCall rather than the drained
        // original.
        val payload = call.response.body.readAll()
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the body cannot be parsed as a restJson1 error, a GreengrassException wrapping the
        // cause is thrown, with response metadata but no error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
                setAseErrorMetadata(it, wrappedResponse, null)
            }
        }

        // Only the code BadRequestException maps to a modeled exception. Any other code yields a
        // GreengrassException with the parsed message.
        val ex = when (errorDetails.code) {
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall)
            else -> GreengrassException(errorDetails.message)
        }

        // Metadata is attached after either branch, so both exception kinds carry the response and
        // the parsed details.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
}

private fun deserializeCreateDeviceDefinitionVersionOperationBody(builder: CreateDeviceDefinitionVersionResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        // Descriptors are rebuilt on every call; their indices are what the loop below matches
        // against.
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
        val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
        val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
        val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATIONTIMESTAMP_DESCRIPTOR)
            field(ID_DESCRIPTOR)
            field(VERSION_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // The loop reads keys until findNextFieldIndex returns null at the end of the object.
            // Unrecognised keys fall to skipValue, so extra fields in the reply are discarded
            // instead of failing the parse.
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // CreationTimestamp is stored as the raw string, with no parsing into a time
                    // type.
                    CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                    ID_DESCRIPTOR.index -> builder.id = deserializeString()
                    VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
             }
        }
}
