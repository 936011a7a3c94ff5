/*
 * Builds the HTTP request that creates a Greengrass group: a POST to the fixed path
 * /greengrass/groups with a JSON body. serialize sets the method, the path and the optional
 * client-token header. It then calls serializeCreateGroupOperationBody for the body bytes and
 * marks a non-empty body as JSON.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateGroupOperationSerializer : HttpSerializer.NonStreaming<CreateGroupRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path has no labels, so it is assigned already encoded as a literal.
            path.encoded = "/greengrass/groups"
        }
        builder.headers {
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(
            serializeCreateGroupOperationBody(
                context,
                input
            )
        )
        // setMissing keeps any Content-Type that is already present and fills one in only when it
        // is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors are rebuilt on each call as locals; only their JSON names and kinds shape the
 * output.
 */
internal fun serializeCreateGroupOperationBody(context: ExecutionContext, input: CreateGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITIALVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Null members are left out entirely rather than written as JSON null. A request with every
    // member null still serializes to an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeGroupVersionDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                // Each tag becomes one string entry under the JSON key "tags", written in the
                // map's own iteration order.
                for ((key, value) in it) entry(key, value)
            }
        }
    }
    return serializer.toByteArray()
}
