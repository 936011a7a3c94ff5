package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListSubscriptionDefinitionsOperationDeserializer : HttpDeserialize<ListSubscriptionDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListSubscriptionDefinitionsResponse {
        if (!call.response.status.isSuccess()) {
            // This call returns Nothing, so a non-success status never reaches body parsing.
            throwListSubscriptionDefinitionsError(context, call)
        }

        val builder = ListSubscriptionDefinitionsResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves the builder's defaults, and correctErrors still runs before build.
        if (payload != null) {
            deserializeListSubscriptionDefinitionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
