package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetCoreDefinitionResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetCoreDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<GetCoreDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCoreDefinitionResponse {
        if (!call.response.status.isSuccess()) {
            throwGetCoreDefinitionError(context, call, payload)
        }
        val builder = GetCoreDefinitionResponse.Builder()
        if (payload != null) {
            deserializeGetCoreDefinitionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws, which lets callers use it where a response is expected. The error is typed from
 * the JSON code and carries the service metadata.
 */
internal fun throwGetCoreDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already read, so they are re-attached so that later deserializers and
    // the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val rootParser = RestJsonErrorDeserializer

    val errorDetails = try {
        rootParser.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a restJson1 error still ends as a GreengrassException with the parse
        // failure as its cause. No error details are available to attach here.
        val ex = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Only BadRequestException maps to its own type. Any other code, including a missing one,
    // becomes a plain GreengrassException with the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GreengrassException(errorDetails.message)
    }

    // Metadata is set on both paths so callers can always read the error code and request details
    // from the thrown exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetCoreDefinitionOperationBody(builder: GetCoreDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val sdkFieldDescriptor0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val sdkFieldDescriptor1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTimestamp"))
    val sdkFieldDescriptor2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val sdkFieldDescriptor3 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))
    val sdkFieldDescriptor4 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersion"))
    val sdkFieldDescriptor5 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestVersionArn"))
    val sdkFieldDescriptor6 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val sdkFieldDescriptor7 = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(sdkFieldDescriptor0)
        field(sdkFieldDescriptor1)
        field(sdkFieldDescriptor2)
        field(sdkFieldDescriptor3)
        field(sdkFieldDescriptor4)
        field(sdkFieldDescriptor5)
        field(sdkFieldDescriptor6)
        field(sdkFieldDescriptor7)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until the end of the object. Fields with no matching descriptor are
        // skipped, so extra keys in the response do not fail parsing.
        loop2@while(true) {
            when (findNextFieldIndex()) {
                sdkFieldDescriptor0.index -> builder.arn = deserializeString()
                // Timestamps are kept as the raw strings sent by the service, not parsed.
                sdkFieldDescriptor1.index -> builder.creationTimestamp = deserializeString()
                sdkFieldDescriptor2.index -> builder.id = deserializeString()
                sdkFieldDescriptor3.index -> builder.lastUpdatedTimestamp = deserializeString()
                sdkFieldDescriptor4.index -> builder.latestVersion = deserializeString()
                sdkFieldDescriptor5.index -> builder.latestVersionArn = deserializeString()
                sdkFieldDescriptor6.index -> builder.name = deserializeString()
                sdkFieldDescriptor7.index -> builder.tags = deserializer.deserializeMap(sdkFieldDescriptor7) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        val value0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                        // If a key repeats, the later value replaces the earlier one.
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop2
                else -> skipValue()
            }
        }
    }
}
