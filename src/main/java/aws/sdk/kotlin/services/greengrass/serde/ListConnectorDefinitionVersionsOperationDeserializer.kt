package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListConnectorDefinitionVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListConnectorDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListConnectorDefinitionVersionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListConnectorDefinitionVersionsResponse {
        // The error path returns Nothing, so the body below is parsed only for success statuses.
        if (!call.response.status.isSuccess()) {
            throwListConnectorDefinitionVersionsError(context, call, payload)
        }

        val builder = ListConnectorDefinitionVersionsResponse.Builder()
        // A null payload yields a response with every field unset, not an error.
        if (payload != null) {
            deserializeListConnectorDefinitionVersionsOperationBody(builder, payload)
        }
        // Runs on every success path, including the null-payload case, before the builder is
        // finished.
        builder.correctErrors()
        return builder.build()
    }
}
