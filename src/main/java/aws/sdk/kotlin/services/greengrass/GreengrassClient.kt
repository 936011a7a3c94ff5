/*
 * Sends Greengrass operations to a fixed endpoint as blocking HTTP calls, with one public method
 * per operation. Each public method pairs its request model with that operation's serializer and
 * deserializer and passes all three to the private `call`. `call` turns the serialized runtime
 * request into a JDK `java.net.http` request aimed at `endpointUrl`, sends it, and wraps the reply
 * back into a runtime `HttpCall` for the deserializer. The only state shared across calls is the
 * single JDK `HttpClient` held by each instance, and the operation methods can be called in any
 * order.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Calls the service at [endpointUrl] (for example `http://127.0.0.1:8080`), one method per
 * operation. A failed call throws [GreengrassException] or one of its subclasses.
 */
public class GreengrassClient(private val endpointUrl: String) {
    /**
     * Created once per `GreengrassClient` and reused by every operation method, so each request
     * from this instance goes through the same JDK client and its settings.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Every operation method below has the same shape and builds a new serializer and deserializer
     * on each invocation, so no serde state carries from one call to the next. A new operation
     * needs its own matching pair from the serde package, wired through `call` the same way.
     */
    public fun createGroup(input: CreateGroupRequest): CreateGroupResponse = call(input, CreateGroupOperationSerializer(), CreateGroupOperationDeserializer())
    public fun getGroup(input: GetGroupRequest): GetGroupResponse = call(input, GetGroupOperationSerializer(), GetGroupOperationDeserializer())
    public fun listGroups(input: ListGroupsRequest): ListGroupsResponse = call(input, ListGroupsOperationSerializer(), ListGroupsOperationDeserializer())
    public fun createGroupVersion(input: CreateGroupVersionRequest): CreateGroupVersionResponse = call(input, CreateGroupVersionOperationSerializer(), CreateGroupVersionOperationDeserializer())
    public fun getGroupVersion(input: GetGroupVersionRequest): GetGroupVersionResponse = call(input, GetGroupVersionOperationSerializer(), GetGroupVersionOperationDeserializer())
    public fun listGroupVersions(input: ListGroupVersionsRequest): ListGroupVersionsResponse = call(input, ListGroupVersionsOperationSerializer(), ListGroupVersionsOperationDeserializer())
    public fun listConnectorDefinitions(input: ListConnectorDefinitionsRequest): ListConnectorDefinitionsResponse = call(input, ListConnectorDefinitionsOperationSerializer(), ListConnectorDefinitionsOperationDeserializer())
    public fun listConnectorDefinitionVersions(input: ListConnectorDefinitionVersionsRequest): ListConnectorDefinitionVersionsResponse = call(input, ListConnectorDefinitionVersionsOperationSerializer(), ListConnectorDefinitionVersionsOperationDeserializer())
    public fun deleteConnectorDefinition(input: DeleteConnectorDefinitionRequest): DeleteConnectorDefinitionResponse = call(input, DeleteConnectorDefinitionOperationSerializer(), DeleteConnectorDefinitionOperationDeserializer())
    public fun createGroupCertificateAuthority(input: CreateGroupCertificateAuthorityRequest): CreateGroupCertificateAuthorityResponse = call(input, CreateGroupCertificateAuthorityOperationSerializer(), CreateGroupCertificateAuthorityOperationDeserializer())
    public fun getGroupCertificateAuthority(input: GetGroupCertificateAuthorityRequest): GetGroupCertificateAuthorityResponse = call(input, GetGroupCertificateAuthorityOperationSerializer(), GetGroupCertificateAuthorityOperationDeserializer())
    public fun getGroupCertificateConfiguration(input: GetGroupCertificateConfigurationRequest): GetGroupCertificateConfigurationResponse = call(input, GetGroupCertificateConfigurationOperationSerializer(), GetGroupCertificateConfigurationOperationDeserializer())
    public fun createSubscriptionDefinition(input: CreateSubscriptionDefinitionRequest): CreateSubscriptionDefinitionResponse = call(input, CreateSubscriptionDefinitionOperationSerializer(), CreateSubscriptionDefinitionOperationDeserializer())
    public fun createSubscriptionDefinitionVersion(input: CreateSubscriptionDefinitionVersionRequest): CreateSubscriptionDefinitionVersionResponse = call(input, CreateSubscriptionDefinitionVersionOperationSerializer(), CreateSubscriptionDefinitionVersionOperationDeserializer())
    public fun getSubscriptionDefinitionVersion(input: GetSubscriptionDefinitionVersionRequest): GetSubscriptionDefinitionVersionResponse = call(input, GetSubscriptionDefinitionVersionOperationSerializer(), GetSubscriptionDefinitionVersionOperationDeserializer())
    public fun listSubscriptionDefinitions(input: ListSubscriptionDefinitionsRequest): ListSubscriptionDefinitionsResponse = call(input, ListSubscriptionDefinitionsOperationSerializer(), ListSubscriptionDefinitionsOperationDeserializer())
    public fun createDeviceDefinition(input: CreateDeviceDefinitionRequest): CreateDeviceDefinitionResponse = call(input, CreateDeviceDefinitionOperationSerializer(), CreateDeviceDefinitionOperationDeserializer())
    public fun listDeviceDefinitions(input: ListDeviceDefinitionsRequest): ListDeviceDefinitionsResponse = call(input, ListDeviceDefinitionsOperationSerializer(), ListDeviceDefinitionsOperationDeserializer())
    public fun deleteDeviceDefinition(input: DeleteDeviceDefinitionRequest): DeleteDeviceDefinitionResponse = call(input, DeleteDeviceDefinitionOperationSerializer(), DeleteDeviceDefinitionOperationDeserializer())
    public fun createCoreDefinition(input: CreateCoreDefinitionRequest): CreateCoreDefinitionResponse = call(input, CreateCoreDefinitionOperationSerializer(), CreateCoreDefinitionOperationDeserializer())
    public fun createCoreDefinitionVersion(input: CreateCoreDefinitionVersionRequest): CreateCoreDefinitionVersionResponse = call(input, CreateCoreDefinitionVersionOperationSerializer(), CreateCoreDefinitionVersionOperationDeserializer())
    public fun getCoreDefinition(input: GetCoreDefinitionRequest): GetCoreDefinitionResponse = call(input, GetCoreDefinitionOperationSerializer(), GetCoreDefinitionOperationDeserializer())
    public fun getCoreDefinitionVersion(input: GetCoreDefinitionVersionRequest): GetCoreDefinitionVersionResponse = call(input, GetCoreDefinitionVersionOperationSerializer(), GetCoreDefinitionVersionOperationDeserializer())
    public fun listCoreDefinitions(input: ListCoreDefinitionsRequest): ListCoreDefinitionsResponse = call(input, ListCoreDefinitionsOperationSerializer(), ListCoreDefinitionsOperationDeserializer())
    public fun deleteCoreDefinition(input: DeleteCoreDefinitionRequest): DeleteCoreDefinitionResponse = call(input, DeleteCoreDefinitionOperationSerializer(), DeleteCoreDefinitionOperationDeserializer())
    public fun createResourceDefinitionVersion(input: CreateResourceDefinitionVersionRequest): CreateResourceDefinitionVersionResponse = call(input, CreateResourceDefinitionVersionOperationSerializer(), CreateResourceDefinitionVersionOperationDeserializer())
    public fun getResourceDefinition(input: GetResourceDefinitionRequest): GetResourceDefinitionResponse = call(input, GetResourceDefinitionOperationSerializer(), GetResourceDefinitionOperationDeserializer())
    public fun getResourceDefinitionVersion(input: GetResourceDefinitionVersionRequest): GetResourceDefinitionVersionResponse = call(input, GetResourceDefinitionVersionOperationSerializer(), GetResourceDefinitionVersionOperationDeserializer())
    public fun createLoggerDefinition(input: CreateLoggerDefinitionRequest): CreateLoggerDefinitionResponse = call(input, CreateLoggerDefinitionOperationSerializer(), CreateLoggerDefinitionOperationDeserializer())
    public fun getLoggerDefinition(input: GetLoggerDefinitionRequest): GetLoggerDefinitionResponse = call(input, GetLoggerDefinitionOperationSerializer(), GetLoggerDefinitionOperationDeserializer())
    public fun getLoggerDefinitionVersion(input: GetLoggerDefinitionVersionRequest): GetLoggerDefinitionVersionResponse = call(input, GetLoggerDefinitionVersionOperationSerializer(), GetLoggerDefinitionVersionOperationDeserializer())
    public fun listLoggerDefinitionVersions(input: ListLoggerDefinitionVersionsRequest): ListLoggerDefinitionVersionsResponse = call(input, ListLoggerDefinitionVersionsOperationSerializer(), ListLoggerDefinitionVersionsOperationDeserializer())
    public fun listDeployments(input: ListDeploymentsRequest): ListDeploymentsResponse = call(input, ListDeploymentsOperationSerializer(), ListDeploymentsOperationDeserializer())
    public fun resetDeployments(input: ResetDeploymentsRequest): ResetDeploymentsResponse = call(input, ResetDeploymentsOperationSerializer(), ResetDeploymentsOperationDeserializer())
    public fun listBulkDeployments(input: ListBulkDeploymentsRequest): ListBulkDeploymentsResponse = call(input, ListBulkDeploymentsOperationSerializer(), ListBulkDeploymentsOperationDeserializer())
    public fun startBulkDeployment(input: StartBulkDeploymentRequest): StartBulkDeploymentResponse = call(input, StartBulkDeploymentOperationSerializer(), StartBulkDeploymentOperationDeserializer())
    public fun createSoftwareUpdateJob(input: CreateSoftwareUpdateJobRequest): CreateSoftwareUpdateJobResponse = call(input, CreateSoftwareUpdateJobOperationSerializer(), CreateSoftwareUpdateJobOperationDeserializer())
    public fun getThingRuntimeConfiguration(input: GetThingRuntimeConfigurationRequest): GetThingRuntimeConfigurationResponse = call(input, GetThingRuntimeConfigurationOperationSerializer(), GetThingRuntimeConfigurationOperationDeserializer())
    public fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse = call(input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())
    public fun getFunctionDefinition(input: GetFunctionDefinitionRequest): GetFunctionDefinitionResponse = call(input, GetFunctionDefinitionOperationSerializer(), GetFunctionDefinitionOperationDeserializer())
    public fun getFunctionDefinitionVersion(input: GetFunctionDefinitionVersionRequest): GetFunctionDefinitionVersionResponse = call(input, GetFunctionDefinitionVersionOperationSerializer(), GetFunctionDefinitionVersionOperationDeserializer())
    public fun listFunctionDefinitions(input: ListFunctionDefinitionsRequest): ListFunctionDefinitionsResponse = call(input, ListFunctionDefinitionsOperationSerializer(), ListFunctionDefinitionsOperationDeserializer())
    public fun listFunctionDefinitionVersions(input: ListFunctionDefinitionVersionsRequest): ListFunctionDefinitionVersionsResponse = call(input, ListFunctionDefinitionVersionsOperationSerializer(), ListFunctionDefinitionVersionsOperationDeserializer())
    /**
     * Delete operations also return a response object, because `call` always returns whatever the
     * deserializer builds.
     */
    public fun deleteFunctionDefinition(input: DeleteFunctionDefinitionRequest): DeleteFunctionDefinitionResponse = call(input, DeleteFunctionDefinitionOperationSerializer(), DeleteFunctionDefinitionOperationDeserializer())

    /** Serializes [input], sends it, reads the whole body and hands the response to [deserializer]. */
    private fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A new context is made per call and handed to both the serializer and the deserializer,
        // so whatever serialization records is visible during deserialization and never leaks into
        // another call.
        val context = ExecutionContext()
        // The serialized request supplies the method, path, query, headers and body; only its
        // encoded path and query are read below, so the scheme and host always come from
        // `endpointUrl`.
        val request = serializer.serialize(context, input)
        // The query is already percent-encoded, so it is appended to the URI string unchanged
        // rather than encoded a second time.
        val query = request.url.parameters.encoded
        val uri = URI(endpointUrl.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        // Only an in-memory byte body is forwarded. Any other kind of `HttpBody` becomes null
        // here, and the request then goes out with no body.
        val body = (request.body as? HttpBody.Bytes)?.bytes
        // The runtime method's name, such as `GET` or `POST`, is passed as the HTTP method string,
        // and the body publisher is picked from the null check above.
        val builder = HttpRequest.newBuilder(uri)
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Each serialized header is copied onto the outgoing request. The JDK client rejects some
        // headers it manages itself, such as `Host`, by throwing `IllegalArgumentException` from
        // `header`.
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        // `send` blocks the calling thread until the full reply body is buffered in memory. I/O
        // and interrupt exceptions propagate to the caller unchanged, and a non-2xx status does
        // not throw here; it is passed on to the deserializer.
        val response = httpClient.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        // A zero-length body is turned into null, so a reply with no content (for example a 204)
        // reaches the deserializer as an absent payload rather than an empty array.
        val payload = response.body().takeIf { it.isNotEmpty() }
        // The JDK response is rebuilt into the runtime's response type from its status code, its
        // header map and the buffered bytes, so the deserializer works with the same types the
        // serializer produced.
        val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), HttpBody.fromBytes(payload)))
        // The buffered payload is passed both inside the `HttpCall` and as its own argument,
        // together with the same context used during serialization. How the status code becomes a
        // result or an exception is decided entirely by the deserializer.
        return deserializer.deserialize(context, call, payload)
    }
}
