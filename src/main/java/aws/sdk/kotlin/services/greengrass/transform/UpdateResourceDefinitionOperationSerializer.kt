/*
 * Turns an UpdateResourceDefinitionRequest into an HTTP PUT request. serialize sets the method,
 * builds the path from the definition id, and then calls
 * serializeUpdateResourceDefinitionOperationBody for the JSON body. The body function builds its
 * descriptors on each call, so the two functions share nothing but the input.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateResourceDefinitionRequest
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

class UpdateResourceDefinitionOperationSerializer : HttpSerialize<UpdateResourceDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateResourceDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // The id is label-encoded so that characters such as a slash stay inside one path
            // segment instead of splitting the route.
            path = "/greengrass/definition/resources/${input.resourceDefinitionId.toString().encodeLabel()}"
        }
        val payload = serializeUpdateResourceDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already on the builder and fills in the JSON type only
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateResourceDefinitionOperationBody(context: ExecutionContext, input: UpdateResourceDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Name is written only when it is non-null. With no name, the struct is emitted without
        // members, which gives an empty JSON object.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
