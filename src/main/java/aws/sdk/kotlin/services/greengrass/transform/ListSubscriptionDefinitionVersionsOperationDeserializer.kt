package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSubscriptionDefinitionVersionsOperationDeserializer : HttpDeserialize<ListSubscriptionDefinitionVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListSubscriptionDefinitionVersionsResponse {
        // A non-success status never reaches body parsing, because the error helper always throws.
        if (!call.response.status.isSuccess()) throwListSubscriptionDefinitionVersionsError(context, call)

        val builder = ListSubscriptionDefinitionVersionsResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves the builder untouched, but correctErrors still runs before build
        // either way.
        if (payload != null) {
            deserializeListSubscriptionDefinitionVersionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
