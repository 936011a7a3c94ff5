/*
 * Builds the HTTP request for creating a logger definition as a POST to a fixed path. The optional
 * client token travels as a header. The initial version, name and tags go into a JSON body written
 * by serializeCreateLoggerDefinitionOperationBody.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateLoggerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class CreateLoggerDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateLoggerDefinitionRequest> {
    public override fun serialize(context: ExecutionContext, input: CreateLoggerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/greengrass/definition/loggers"
        builder.headers {
            // The header is added only when the token is non-null.
            input.amznClientToken?.let { append("X-Amzn-Client-Token", it) }
        }
        val payload = serializeCreateLoggerDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing leaves a Content-Type that
        // is already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes the request's body members as one JSON object and returns its bytes.
 */
internal fun serializeCreateLoggerDefinitionOperationBody(context: ExecutionContext, input: CreateLoggerDefinitionRequest): ByteArray  {
    val serializer = JsonSerializer()
    val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITIALVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null members are left out of the JSON rather than written as null; the initial version's
        // nested object is written by serializeLoggerDefinitionVersionDocument.
        input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeLoggerDefinitionVersionDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The map is written under the lowercase key "tags", one JSON entry for each key and value
        // pair, and only when tags is non-null.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
    }.endStruct()
    return serializer.toByteArray()
}
