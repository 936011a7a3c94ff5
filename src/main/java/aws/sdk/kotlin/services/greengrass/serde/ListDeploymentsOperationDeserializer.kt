package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListDeploymentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for operation [ListDeployments].
 */
internal class ListDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeploymentsResponse> {
    /**
     * Turns one HTTP call into a ListDeploymentsResponse, or throws if the status is not a
     * success.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeploymentsResponse {
        // The error path always throws, so the body is parsed only for a success status.
        if (!call.response.status.isSuccess()) throwListDeploymentsError(context, call, payload)

        val builder = ListDeploymentsResponse.Builder()
        // A null payload yields a response with no fields set.
        if (payload != null) deserializeListDeploymentsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
