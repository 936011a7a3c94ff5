/*
 * Builds the HTTP PUT request for UpdateSubscriptionDefinition. serialize sets the method and a
 * path carrying the subscription definition id, then calls
 * serializeUpdateSubscriptionDefinitionOperationBody for the JSON payload. The body holds one
 * optional member, Name. Its descriptors are rebuilt on every call, so no state carries over
 * between requests.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateSubscriptionDefinitionRequest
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

class UpdateSubscriptionDefinitionOperationSerializer : HttpSerialize<UpdateSubscriptionDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSubscriptionDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // encodeLabel percent-encodes the id so reserved characters cannot add path segments.
            // For example, an id containing a slash stays one segment.
            path = "/greengrass/definition/subscriptions/${input.subscriptionDefinitionId.toString().encodeLabel()}"
        }
        val payload = serializeUpdateSubscriptionDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // The header is set only when absent, so a Content-Type supplied earlier on the
            // builder is left as it is.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateSubscriptionDefinitionOperationBody(context: ExecutionContext, input: UpdateSubscriptionDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name is skipped entirely rather than written as JSON null, so in that case the
        // payload is an empty object.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
