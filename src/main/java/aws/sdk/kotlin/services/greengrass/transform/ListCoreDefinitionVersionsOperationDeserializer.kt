/*
 * Turns a completed HTTP call into a ListCoreDefinitionVersionsResponse: a non-success status goes
 * to the error path, and otherwise the whole body is read and parsed into a builder that is then
 * built.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListCoreDefinitionVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListCoreDefinitionVersionsOperationDeserializer: HttpDeserialize<ListCoreDefinitionVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListCoreDefinitionVersionsResponse {
        val response = call.response
        // The status is checked before any body parsing, so an error body is never fed to the
        // success parser.
        if (!response.status.isSuccess()) {
            throwListCoreDefinitionVersionsError(context, call)
        }
        val builder = ListCoreDefinitionVersionsResponse.Builder()
        // A null body skips parsing, and the builder is still built from its defaults.
        response.body.readAll()?.let { deserializeListCoreDefinitionVersionsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
