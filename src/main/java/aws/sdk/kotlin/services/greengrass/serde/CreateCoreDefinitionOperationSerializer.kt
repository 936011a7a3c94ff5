/*
 * Builds the HTTP request that creates a core definition, sending it as a JSON POST to a fixed
 * path. The serializer sets the method, path and optional client-token header, then calls the body
 * function to encode the request fields. That function writes only the fields that are non-null,
 * so an empty request produces an empty JSON object.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateCoreDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateCoreDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCoreDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/greengrass/definition/cores"
        }
        builder.headers {
            // The client-token header is added only when the request carries one; a null token
            // sends no header at all.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(serializeCreateCoreDefinitionOperationBody(context, input))
        // The Content-Type is set only for a non-empty body, and setMissing keeps any Content-Type
        // that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes a JSON object with up to three members: "InitialVersion", "Name" and "tags". For example,
 * a request with name "core1", tags {"env":"prod"} and no initial version encodes as
 * {"Name":"core1","tags":{"env":"prod"}}.
 */
internal fun serializeCreateCoreDefinitionOperationBody(context: ExecutionContext, input: CreateCoreDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(INITIALVERSION_DESCRIPTOR)
                field(NAME_DESCRIPTOR)
                field(TAGS_DESCRIPTOR)
            }
    val objStruct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // The nested version document is written by serializeCoreDefinitionVersionDocument rather than
    // inline.
    input.initialVersion?.let { objStruct.field(INITIALVERSION_DESCRIPTOR, it, ::serializeCoreDefinitionVersionDocument) }
    input.name?.let { objStruct.field(NAME_DESCRIPTOR, it) }
    // Each tag becomes one string-keyed entry in a JSON object, in the map's own iteration order.
    input.tags?.let { tagsMap ->
            objStruct.mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in tagsMap) {
                    entry(key, value)
                }
            }
        }
    // endStruct must run before toByteArray, or the closing brace of the object is missing from
    // the output.
    objStruct.endStruct()
    return serializer.toByteArray()
}
