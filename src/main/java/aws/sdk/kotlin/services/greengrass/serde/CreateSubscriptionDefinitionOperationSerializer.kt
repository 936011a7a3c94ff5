/*
 * Builds the HTTP request for creating a subscription definition. The serializer class sets the
 * POST method, the fixed path and the optional client-token header. It then passes the input to
 * the body function, which writes the InitialVersion, Name and tags members as one JSON object.
 * Content-Type is added only when the resulting body is not HttpBody.Empty, and setMissing keeps
 * any Content-Type already set.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class CreateSubscriptionDefinitionOperationSerializer :
    HttpSerializer.NonStreaming<CreateSubscriptionDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSubscriptionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/greengrass/definition/subscriptions"

        // The X-Amzn-Client-Token header is sent only when a token is given; with a null token the
        // header is left out entirely.
        input.amznClientToken?.let { builder.headers.append("X-Amzn-Client-Token", it) }

        val payload = serializeCreateSubscriptionDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateSubscriptionDefinitionOperationBody(
    context: ExecutionContext,
    input: CreateSubscriptionDefinitionRequest,
): ByteArray {
    val serializer = JsonSerializer()

    // These descriptors are rebuilt on every call, and their JSON names are the wire keys: note
    // the lowercase "tags" beside "InitialVersion" and "Name".
    val INITIALVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InitialVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITIALVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is omitted from the object rather than written as JSON null. The initial
        // version is written as a nested object by serializeSubscriptionDefinitionVersionDocument.
        input.initialVersion?.let { field(INITIALVERSION_DESCRIPTOR, it, ::serializeSubscriptionDefinitionVersionDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                // Each map pair becomes one key/value entry of the "tags" object, in the map's
                // iteration order; an empty map still writes an empty object.
                for ((k1, v1) in it) {
                    entry(k1, v1)
                }
            }
        }
    }

    return serializer.toByteArray()
}
