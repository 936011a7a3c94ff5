/*
 * Turns a GetConnectorDefinitionVersion HTTP call into a response object. A non-success status is
 * routed to the error helper, and a success body is parsed into a builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GetConnectorDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConnectorDefinitionVersionOperationDeserializer : HttpDeserialize<GetConnectorDefinitionVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetConnectorDefinitionVersionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetConnectorDefinitionVersionError(context, call)
        }

        val builder = GetConnectorDefinitionVersionResponse.Builder()
        // If readAll yields null, no body is parsed and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeGetConnectorDefinitionVersionOperationBody(builder, it) }

        // correctErrors runs after the body is read and before build, so it sees every field the
        // body set.
        builder.correctErrors()

        return builder.build()
    }
}
