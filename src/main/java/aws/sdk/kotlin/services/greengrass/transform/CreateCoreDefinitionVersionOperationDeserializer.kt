/*
 * Turns the HTTP response of creating a core definition version into a response object, or into a
 * thrown exception. On a success status, the body's JSON fields are copied into a builder, which
 * runs correctErrors and then builds the result. On any other status, the body is read once and
 * wrapped back into a copy of the call so that error parsing can read it again. The parsed error
 * code picks either a BadRequestException deserializer or a generic GreengrassException, and
 * response metadata is attached before throwing.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionVersionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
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

internal class CreateCoreDefinitionVersionOperationDeserializer : HttpDeserialize<CreateCoreDefinitionVersionResponse> {
        override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateCoreDefinitionVersionResponse {
            val response = call.response
            // The error function returns Nothing, so a non-success status never reaches the
            // builder below.
            if (!response.status.isSuccess()) throwCreateCoreDefinitionVersionError(context, call)
            val builder = CreateCoreDefinitionVersionResponse.Builder()

            // When the body yields null, no fields are set, but the builder is still built and
            // returned.
            response.body.readAll()?.let { deserializeCreateCoreDefinitionVersionOperationBody(builder, it) }

            builder.correctErrors()

            return builder.build()
        }
    }

internal suspend fun throwCreateCoreDefinitionVersionError(context: ExecutionContext, call: HttpCall): Nothing {
        // Reading drains the body, so the payload bytes are wrapped into a copied response and
        // call. Later deserializers read this copy, not the drained original.
        val payload = call.response.body.readAll()
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)

        // If the body cannot be parsed as a restJson1 error, a GreengrassException is thrown with
        // the parse failure as its cause. Response metadata is attached but no error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
            setAseErrorMetadata(err, wrappedResponse, null)
            throw err
        }

        when {
            // Matching is exact string equality on the code. Any other code, including a missing
            // one, falls to the generic branch.
            errorDetails.code == "BadRequestException" -> {
                val deserializer = BadRequestExceptionDeserializer()
                val baseException = deserializer.deserialize(context, wrappedCall)
                setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
                throw baseException
            }

            else -> {
                // Unrecognized codes become a generic exception that carries the parsed message,
                // with the parsed error details attached.
                val baseException = GreengrassException(errorDetails.message)
                setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
                throw baseException
            }
        }
    }

/**
 * Reads the top-level JSON object of a successful response into the builder's four string fields.
 */
internal fun deserializeCreateCoreDefinitionVersionOperationBody(builder: CreateCoreDefinitionVersionResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)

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

        deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
            loop@ while (true) {
                // Fields are handled in whatever order the JSON gives them. findNextFieldIndex
                // returns null at the end of the object, which stops the loop.
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // The creation timestamp is stored as the raw string from the JSON and is not
                    // parsed into a time value.
                    CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                    ID_DESCRIPTOR.index -> builder.id = deserializeString()
                    VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
