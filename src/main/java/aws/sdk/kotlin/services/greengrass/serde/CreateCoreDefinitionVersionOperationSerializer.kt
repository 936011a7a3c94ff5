/*
 * Builds the HTTP request that adds a version to an existing core definition. The definition id is
 * put into the URL path and must be present. The optional client token goes into a header. The
 * list of cores becomes the JSON body, and each element is encoded by serializeCoreDocument.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateCoreDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<CreateCoreDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCoreDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The check fails with IllegalArgumentException before any path is built, because the id
        // is a required path segment.
        requireNotNull(input.coreDefinitionId) { "coreDefinitionId is bound to the URI and must not be null" }
        // The path segments join to /greengrass/definition/cores/{id}/versions; for example, the
        // id "abc" gives /greengrass/definition/cores/abc/versions.
        builder.url.path.encodedSegments {
            add(aws.smithy.kotlin.runtime.text.encoding.PercentEncoding.Path.encode("greengrass"))
            add(aws.smithy.kotlin.runtime.text.encoding.PercentEncoding.Path.encode("definition"))
            add(aws.smithy.kotlin.runtime.text.encoding.PercentEncoding.Path.encode("cores"))
            // The id is encoded with label encoding instead of the Path encoding used for the
            // literal segments.
            add(aws.smithy.kotlin.runtime.text.encoding.PercentEncoding.SmithyLabel.encode(input.coreDefinitionId))
            add(aws.smithy.kotlin.runtime.text.encoding.PercentEncoding.Path.encode("versions"))
        }
        // The client-token header is added only when the token is non-null.
        input.amznClientToken?.let { builder.headers.append("X-Amzn-Client-Token", it) }

        val payload = serializeCreateCoreDefinitionVersionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Produces {"Cores":[...]} when cores is set. When cores is null, the output is an empty JSON
 * object, since the member is left out.
 */
internal fun serializeCreateCoreDefinitionVersionOperationBody(context: ExecutionContext, input: CreateCoreDefinitionVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Cores"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.cores?.let { cores ->
            listField(CORES_DESCRIPTOR) {
                // Each list element is wrapped so that serializeCoreDocument writes it as a nested
                // object, keeping the list's order.
                for (el0 in cores) serializeSdkSerializable(asSdkSerializable(el0, ::serializeCoreDocument))
            }
        }
    }
    return serializer.toByteArray()
}
