package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSubscriptionDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateSubscriptionDefinitionVersionOperationDeserializer :
    HttpDeserializer.NonStreaming<CreateSubscriptionDefinitionVersionResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): CreateSubscriptionDefinitionVersionResponse {
        // The error path returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwCreateSubscriptionDefinitionVersionError(context, call, payload)

        val builder = CreateSubscriptionDefinitionVersionResponse.Builder()

        // With no payload every field stays unset, but correctErrors and build still run. A
        // body-less success still yields a response.
        if (payload != null) {
            deserializeCreateSubscriptionDefinitionVersionOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
