package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListCoreDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for operation [ListCoreDefinitions].
 */
internal class ListCoreDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListCoreDefinitionsResponse> {
    /**
     * Turns one HTTP call into a ListCoreDefinitionsResponse, or throws if the status is not a
     * success.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCoreDefinitionsResponse {
        // The error path always throws, so the body below is parsed only for a success status.
        if (!call.response.status.isSuccess()) throwListCoreDefinitionsError(context, call, payload)

        val builder = ListCoreDefinitionsResponse.Builder()
        // A null payload leaves every response field unset instead of failing.
        if (payload != null) deserializeListCoreDefinitionsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
