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
    private val httpClient = HttpClient.newHttpClient()

    public fun createGroup(input: CreateGroupRequest): CreateGroupResponse = call(input, CreateGroupOperationSerializer(), CreateGroupOperationDeserializer())
    public fun getGroup(input: GetGroupRequest): GetGroupResponse = call(input, GetGroupOperationSerializer(), GetGroupOperationDeserializer())
    public fun listGroups(input: ListGroupsRequest): ListGroupsResponse = call(input, ListGroupsOperationSerializer(), ListGroupsOperationDeserializer())
    public fun createGroupVersion(input: CreateGroupVersionRequest): CreateGroupVersionResponse = call(input, CreateGroupVersionOperationSerializer(), CreateGroupVersionOperationDeserializer())
    public fun getGroupVersion(input: GetGroupVersionRequest): GetGroupVersionResponse = call(input, GetGroupVersionOperationSerializer(), GetGroupVersionOperationDeserializer())
    public fun listGroupVersions(input: ListGroupVersionsRequest): ListGroupVersionsResponse = call(input, ListGroupVersionsOperationSerializer(), ListGroupVersionsOperationDeserializer())
    public fun getFunctionDefinition(input: GetFunctionDefinitionRequest): GetFunctionDefinitionResponse = call(input, GetFunctionDefinitionOperationSerializer(), GetFunctionDefinitionOperationDeserializer())
    public fun getFunctionDefinitionVersion(input: GetFunctionDefinitionVersionRequest): GetFunctionDefinitionVersionResponse = call(input, GetFunctionDefinitionVersionOperationSerializer(), GetFunctionDefinitionVersionOperationDeserializer())
    public fun listFunctionDefinitions(input: ListFunctionDefinitionsRequest): ListFunctionDefinitionsResponse = call(input, ListFunctionDefinitionsOperationSerializer(), ListFunctionDefinitionsOperationDeserializer())
    public fun listFunctionDefinitionVersions(input: ListFunctionDefinitionVersionsRequest): ListFunctionDefinitionVersionsResponse = call(input, ListFunctionDefinitionVersionsOperationSerializer(), ListFunctionDefinitionVersionsOperationDeserializer())
    public fun deleteFunctionDefinition(input: DeleteFunctionDefinitionRequest): DeleteFunctionDefinitionResponse = call(input, DeleteFunctionDefinitionOperationSerializer(), DeleteFunctionDefinitionOperationDeserializer())

    /** Serializes [input], sends it, reads the whole body and hands the response to [deserializer]. */
    private fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        val query = request.url.parameters.encoded
        val uri = URI(endpointUrl.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val builder = HttpRequest.newBuilder(uri)
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val response = httpClient.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val payload = response.body().takeIf { it.isNotEmpty() }
        val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), HttpBody.fromBytes(payload)))
        return deserializer.deserialize(context, call, payload)
    }
}
