/*
 * Builds the HTTP request for creating a subscription definition version: a POST whose path
 * carries the escaped definition id, an optional client-token header and a JSON body. The
 * serializer class sets the method, URL and headers, then hands the input to the private body
 * function. That function writes only the Subscriptions list and delegates each element to
 * serializeSubscriptionDocument. Content-Type is set only after the body exists, so it reflects
 * the actual body.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionVersionRequest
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

/**
 * Holds no state, and each serialize call starts from a fresh builder, so one instance can serve
 * any number of requests.
 */
internal class CreateSubscriptionDefinitionVersionOperationSerializer : HttpSerializer.NonStreaming<CreateSubscriptionDefinitionVersionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSubscriptionDefinitionVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // SmithyLabel escapes the id so it stays one path segment. For example, "a/b" gives
            // "/greengrass/definition/subscriptions/a%2Fb/versions".
            val segments = listOf("greengrass", "definition", "subscriptions", PercentEncoding.SmithyLabel.encode(input.subscriptionDefinitionId.toString()), "versions")
            // path.encoded takes the already escaped segments as they are, so joining them with
            // "/" and a leading "/" yields the final path with no second round of encoding.
            path.encoded = segments.joinToString(separator = "/", prefix = "/")
        }
        builder.headers {
            // A null token and an empty token both skip the header, so an empty
            // X-Amzn-Client-Token is never sent.
            if (input.amznClientToken?.isNotEmpty() == true) append("X-Amzn-Client-Token", input.amznClientToken)
        }
        builder.body = HttpBody.fromBytes(serializeCreateSubscriptionDefinitionVersionOperationBody(context, input))
        // setMissing leaves any Content-Type that is already present unchanged and only fills it
        // in when absent.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call and describe one object with a single list field named
 * Subscriptions.
 */
private fun serializeCreateSubscriptionDefinitionVersionOperationBody(context: ExecutionContext, input: CreateSubscriptionDefinitionVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val SUBSCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscriptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the Subscriptions key out altogether, which gives the body {}. An
        // empty list still writes the key, followed by an empty array.
        if (input.subscriptions != null) {
            listField(SUBSCRIPTIONS_DESCRIPTOR) {
                for (el0 in input.subscriptions) {
                    // Elements keep their list order, and each one is written as a nested JSON
                    // object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSubscriptionDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
