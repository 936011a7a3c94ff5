package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListFunctionDefinitionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionDefinitionsResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionDefinitionsResponse {
        // Any non-success status throws from here and never returns a response.
        if (!call.response.status.isSuccess()) throwListFunctionDefinitionsError(context, call, payload)

        val builder = ListFunctionDefinitionsResponse.Builder()
        if (payload != null)
            deserializeListFunctionDefinitionsOperationBody(builder, payload)
                // This still runs when the payload is null, so an empty body yields a corrected
                // default response.
                builder.correctErrors()

        return builder.build()
    }
}
