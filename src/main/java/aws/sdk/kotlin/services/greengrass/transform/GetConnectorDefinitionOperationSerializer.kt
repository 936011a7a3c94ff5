/*
 * Builds the HTTP request for GetConnectorDefinition: a GET with no body, whose path carries the
 * connector definition id as its only variable segment.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GetConnectorDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConnectorDefinitionOperationSerializer : HttpSerialize<GetConnectorDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetConnectorDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For id "abc" the path becomes "/greengrass/definition/connectors/abc". The id goes
            // through encodeLabel before joining.
            path = ((listOf("greengrass","definition","connectors", input.connectorDefinitionId.toString().encodeLabel())).joinToString(separator="/", prefix="/"))
        }
        return builder
    }

}
