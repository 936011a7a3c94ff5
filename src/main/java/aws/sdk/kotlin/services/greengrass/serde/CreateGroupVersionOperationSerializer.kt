/*
 * Builds the HTTP request for CreateGroupVersion: a POST to a path holding the group id, an
 * optional client-token header, and a JSON body naming the definition version ARNs for the new
 * version. serialize sets the method, URL and headers, then takes the body bytes from
 * serializeCreateGroupVersionOperationBody. It sets a JSON content type only when a body exists.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupVersionRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * The class holds no state; each serialize call returns a new HttpRequestBuilder.
 */
internal class CreateGroupVersionOperationSerializer : HttpSerializer.NonStreaming<CreateGroupVersionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGroupVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The method is POST for every call and does not depend on the input.
        builder.method = HttpMethod.POST
        builder.url {
            // The null check comes before any segment is added, so a request with no groupId fails
            // with IllegalArgumentException.
            require(input.groupId != null) { "groupId is bound to the URI and must not be null" }
            // Fixed segments use Path encoding and the group id uses SmithyLabel encoding; groupId
            // "abc" gives the path /greengrass/groups/abc/versions.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("greengrass"))
                add(PercentEncoding.Path.encode("groups"))
                add(PercentEncoding.SmithyLabel.encode(input.groupId))
                add(PercentEncoding.Path.encode("versions"))
            }
        }
        builder.headers {
            // The header is appended only when a token is set.
            input.amznClientToken?.also { append("X-Amzn-Client-Token", it) }
        }
        // The body comes only from the ARN fields; groupId and the client token go in the path and
        // header instead.
        builder.body = HttpBody.fromBytes(serializeCreateGroupVersionOperationBody(context, input))
        // setMissing keeps any Content-Type already present and adds application/json only when it
        // is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for CreateGroupVersion. Each field is written only when it is
 * non-null, so a request with every ARN null serializes to "{}".
 */
internal fun serializeCreateGroupVersionOperationBody(context: ExecutionContext, input: CreateGroupVersionRequest): kotlin.ByteArray {
    // A fresh serializer per call keeps requests independent.
    val serializer = JsonSerializer()
    // Each ARN is a string field whose JSON key is the name given to JsonSerialName.
    val CONNECTORDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectorDefinitionVersionArn"))
    val COREDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreDefinitionVersionArn"))
    val DEVICEDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceDefinitionVersionArn"))
    val FUNCTIONDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionDefinitionVersionArn"))
    val LOGGERDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LoggerDefinitionVersionArn"))
    val RESOURCEDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceDefinitionVersionArn"))
    val SUBSCRIPTIONDEFINITIONVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionDefinitionVersionArn"))
    // The object descriptor must list every field descriptor that serializeStruct may write below.
    // JsonSerialName sets the exact JSON key for each field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTORDEFINITIONVERSIONARN_DESCRIPTOR)
        field(COREDEFINITIONVERSIONARN_DESCRIPTOR)
        field(DEVICEDEFINITIONVERSIONARN_DESCRIPTOR)
        field(FUNCTIONDEFINITIONVERSIONARN_DESCRIPTOR)
        field(LOGGERDEFINITIONVERSIONARN_DESCRIPTOR)
        field(RESOURCEDEFINITIONVERSIONARN_DESCRIPTOR)
        field(SUBSCRIPTIONDEFINITIONVERSIONARN_DESCRIPTOR)
    }
    // Null properties are left out of the body entirely rather than written as JSON null. The keys
    // that do appear follow the order of these calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.connectorDefinitionVersionArn?.let { field(CONNECTORDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.coreDefinitionVersionArn?.let { field(COREDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.deviceDefinitionVersionArn?.let { field(DEVICEDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.functionDefinitionVersionArn?.let { field(FUNCTIONDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.loggerDefinitionVersionArn?.let { field(LOGGERDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.resourceDefinitionVersionArn?.let { field(RESOURCEDEFINITIONVERSIONARN_DESCRIPTOR, it) }
        input.subscriptionDefinitionVersionArn?.let { field(SUBSCRIPTIONDEFINITIONVERSIONARN_DESCRIPTOR, it) }
    }
    // With only coreDefinitionVersionArn = "v1" set, the result is
    // {"CoreDefinitionVersionArn":"v1"}.
    return serializer.toByteArray()
}
