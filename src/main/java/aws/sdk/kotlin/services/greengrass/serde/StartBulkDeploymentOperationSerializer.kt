/*
 * Builds the HTTP request for StartBulkDeployment: a POST to a fixed path, an optional client
 * token header and a JSON body. serialize gets the body bytes from
 * serializeStartBulkDeploymentOperationBody, which writes the role ARN, input file URI and tags.
 * It then adds a JSON content type only when the body is not empty.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.StartBulkDeploymentRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartBulkDeploymentOperationSerializer : HttpSerializer.NonStreaming<StartBulkDeploymentRequest> {
    override fun serialize(context: ExecutionContext, input: StartBulkDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path has no parameters, so it is set as an already encoded string.
            path.encoded = "/greengrass/bulk/deployments"
        }
        builder.headers {
            // The client token travels in a header, not in the body, and only when it is set.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        builder.body = HttpBody.fromBytes(serializeStartBulkDeploymentOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds the JSON type only
        // when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeStartBulkDeploymentOperationBody(context: ExecutionContext, input: StartBulkDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRoleArn"))
    val INPUTFILEURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputFileUri"))
    // The tags key is lower case, unlike the capitalised members beside it.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONROLEARN_DESCRIPTOR)
        field(INPUTFILEURI_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.executionRoleArn?.let { field(EXECUTIONROLEARN_DESCRIPTOR, it) }
        input.inputFileUri?.let { field(INPUTFILEURI_DESCRIPTOR, it) }
        // Each entry is written as a key with a string value, so mapOf("team" to "a") gives
        // "tags":{"team":"a"}. A null map leaves the key out.
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) entry(key, value)
            }
        }
    }
    // The finished object is returned as bytes, which serialize wraps as the request body.
    return serializer.toByteArray()
}
