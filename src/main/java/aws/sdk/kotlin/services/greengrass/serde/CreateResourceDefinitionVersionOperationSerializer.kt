/*
 * Builds the POST request that creates a resource definition version. The path is made of fixed
 * segments around the definition id, an optional client-token header is added, and the JSON body
 * comes from `serializeCreateResourceDefinitionVersionOperationBody`. That function hands each
 * resource to `serializeResourceDocument`, one element of the "Resources" list at a time.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateResourceDefinitionVersionRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateResourceDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<CreateResourceDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateResourceDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null id throws `IllegalArgumentException` here, before any path segment is added,
            // because the id is part of the URI.
            require(input.resourceDefinitionId != null) { "resourceDefinitionId is bound to the URI and must not be null" }
            // With id "r1" the segments form /greengrass/definition/resources/r1/versions. The id
            // is encoded with `SmithyLabel` rather than the `Path` encoding used for the literal
            // parts.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("definition"))
                add(PercentEncoding.Path.encode("resources"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceDefinitionId))
                add(PercentEncoding.Path.encode("versions"))
            }
        }
        builder.headers {
            // The header is added only when a token is present; with no token, no client-token
            // header is sent at all.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        // The body function always returns bytes, at least "{}", so a body is set even when no
        // resources are given.
        builder.body = HttpBody.fromBytes(serializeCreateResourceDefinitionVersionOperationBody(context, input))
        // `setMissing` keeps any Content-Type already present and only fills in "application/json"
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes a JSON object with only a "Resources" list. When resources is null the key is left out
 * entirely, so the body is just "{}".
 */
internal fun serializeCreateResourceDefinitionVersionOperationBody(context: ExecutionContext, input: CreateResourceDefinitionVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The body is a single list field, so its descriptor is of kind `List`.
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null and empty differ here: null omits the field, while an empty list still
        // writes "Resources": [].
        input.resources?.let { resources ->
            listField(RESOURCES_DESCRIPTOR) {
                for (el0 in resources) {
                    // Each element is written as a nested object by
                    // serializeResourceDocument, keeping list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeResourceDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
