package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListSubscriptionDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListSubscriptionDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubscriptionDefinitionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubscriptionDefinitionsResponse {
        if (!call.response.status.isSuccess()) {
            // This call returns Nothing, so a non-success status never reaches body parsing.
            throwListSubscriptionDefinitionsError(context, call, payload)
        }

        val builder = ListSubscriptionDefinitionsResponse.Builder()
        // A null body leaves the builder's defaults, and correctErrors still runs before build.
        if (payload != null) {
            deserializeListSubscriptionDefinitionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
