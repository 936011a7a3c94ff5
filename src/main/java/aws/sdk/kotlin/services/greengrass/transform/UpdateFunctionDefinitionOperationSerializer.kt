/*
 * Builds the HTTP PUT request that renames a Greengrass function definition. serialize places the
 * encoded function definition id in the URL path, sets the method, and attaches a JSON body
 * produced by serializeUpdateFunctionDefinitionOperationBody. The body holds at most one member,
 * "Name", and it is described by the file-private NAME_DESCRIPTOR. That descriptor is both
 * registered on the object descriptor and used when writing the field.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateFunctionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateFunctionDefinitionOperationSerializer : HttpSerialize<UpdateFunctionDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateFunctionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            val segments = listOf(
                "greengrass",
                "definition",
                "functions",
                input.functionDefinitionId.toString().encodeLabel()
            )
            // For functionDefinitionId "f1" the path becomes
            // "/greengrass/definition/functions/f1". Encoding the label first escapes characters
            // that would not be valid inside a path segment.
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        val payload = serializeUpdateFunctionDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // A Content-Type that is already present is left as it is. Otherwise application/json
            // is added to match the serialized body.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateFunctionDefinitionOperationBody(context: ExecutionContext, input: UpdateFunctionDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The name is written only when it is non-null. Without it the payload is the empty object
        // {}, and with "edge" it is {"Name":"edge"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
