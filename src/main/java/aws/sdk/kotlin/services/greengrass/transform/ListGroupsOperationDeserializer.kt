/*
 * Turns a ListGroups HTTP response into a ListGroupsResponse: a non-success status goes to
 * throwListGroupsError, otherwise the body is read whole, parsed into a builder, passed through
 * correctErrors and built.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListGroupsOperationDeserializer : HttpDeserialize<ListGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListGroupsResponse {
        if (!call.response.status.isSuccess()) throwListGroupsError(context, call)

        val builder = ListGroupsResponse.Builder()

        val payload = call.response.body.readAll()
        // A null payload leaves the builder unfilled, and a response is still built.
        payload?.let { deserializeListGroupsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
