package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSubscriptionDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<CreateSubscriptionDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSubscriptionDefinitionResponse {
        // A non-success status always throws here, so an error payload is never parsed into the
        // success builder.
        if (!call.response.status.isSuccess()) throwCreateSubscriptionDefinitionError(context, call, payload)
        val builder = CreateSubscriptionDefinitionResponse.Builder()
        // A null payload still yields a response, with every body field left unset.
        if (payload != null) deserializeCreateSubscriptionDefinitionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
