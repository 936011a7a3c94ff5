/*
 * Builds the HTTP request for UpdateCoreDefinition. The serializer sets the method to PUT and puts
 * the encoded core definition id into the path. It fills the body with the JSON from
 * serializeUpdateCoreDefinitionOperationBody, which writes only the Name field.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateCoreDefinitionRequest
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

internal class UpdateCoreDefinitionOperationSerializer : HttpSerialize<UpdateCoreDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCoreDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Each segment becomes one path part, and only the id is label-encoded, so characters
            // such as "/" inside it cannot split the path.
            val pathSegments = listOf(
                "greengrass",
                "definition",
                "cores",
                input.coreDefinitionId.toString().encodeLabel(),
            )
            // With id "abc" the path becomes "/greengrass/definition/cores/abc".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeUpdateCoreDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps a Content-Type the builder already holds and adds "application/json"
        // only when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

@PublishedApi
internal fun serializeUpdateCoreDefinitionOperationBody(context: ExecutionContext, input: UpdateCoreDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built on each call, and the object descriptor lists the single "Name"
    // field the request body may hold.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null name writes no field, so the body is "{}"; name "core1" gives {"Name":"core1"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
