package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateSubscriptionDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSubscriptionDefinitionOperationDeserializer : HttpDeserialize<UpdateSubscriptionDefinitionResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateSubscriptionDefinitionResponse {
        val response = call.response
        // Any non-success status goes to the error path, which never returns. The code below runs
        // only for success responses.
        if (!response.status.isSuccess()) throwUpdateSubscriptionDefinitionError(context, call)

        val builder = UpdateSubscriptionDefinitionResponse.Builder()
        // No response body is read; the result comes from an empty builder.
        builder.correctErrors()
        return builder.build()
    }
}
