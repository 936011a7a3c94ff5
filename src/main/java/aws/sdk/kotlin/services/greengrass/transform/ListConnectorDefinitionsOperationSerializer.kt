package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListConnectorDefinitionsOperationSerializer: HttpSerialize<ListConnectorDefinitionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListConnectorDefinitionsRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = aws.smithy.kotlin.runtime.http.HttpMethod.GET
            url {
                path = "/greengrass/definition/connectors"
                // Each query parameter is appended only when set, so a null maxResults or
                // nextToken is left out of the URL rather than sent empty.
                parameters {
                    input.maxResults?.let {
                        append("MaxResults", it.toString())
                    }
                    input.nextToken?.let {
                        append("NextToken", it.toString())
                    }
                }
            }
        }
    }
}
