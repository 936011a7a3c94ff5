/*
 * Turns the HTTP reply of a GetThingRuntimeConfiguration call into a response object or throws a
 * service exception. On success the optional JSON body is read into a response builder whose only
 * field is the nested RuntimeConfiguration object. On failure
 * throwGetThingRuntimeConfigurationError maps the parsed error code to an exception.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetThingRuntimeConfigurationResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class GetThingRuntimeConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetThingRuntimeConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetThingRuntimeConfigurationResponse {
        // The error function returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetThingRuntimeConfigurationError(context, call, payload)

        val builder = GetThingRuntimeConfigurationResponse.Builder()

        // With no payload, the runtime configuration stays unset.
        payload?.also { deserializeGetThingRuntimeConfigurationOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetThingRuntimeConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload so that the specific exception
    // deserializers can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", err).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Two codes get dedicated exception types. Anything else, such as an unrecognised or absent
    // code, becomes a GreengrassException with the server's message. Every resulting exception
    // gets the wrapped response and error details attached before it is thrown.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetThingRuntimeConfigurationOperationBody(builder: GetThingRuntimeConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RUNTIMECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RuntimeConfiguration"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RUNTIMECONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Only RuntimeConfiguration is recognised, and other keys are skipped. A null index
            // marks the end of the object and ends the loop.
            when (findNextFieldIndex()) {
                RUNTIMECONFIGURATION_DESCRIPTOR.index -> builder.runtimeConfiguration = deserializeRuntimeConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
