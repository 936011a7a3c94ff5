package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListConnectorDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListConnectorDefinitionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListConnectorDefinitionsResponse {
        // For any non-success status this call throws, so the lines below run only for successful
        // responses.
        if (!call.response.status.isSuccess()) {
            throwListConnectorDefinitionsError(context, call, payload)
        }

        val builder = ListConnectorDefinitionsResponse.Builder()
        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeListConnectorDefinitionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
