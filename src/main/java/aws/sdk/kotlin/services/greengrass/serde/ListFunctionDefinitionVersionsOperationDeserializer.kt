package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListFunctionDefinitionVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListFunctionDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionDefinitionVersionsResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionDefinitionVersionsResponse {
        // A non-success status always throws here, so the builder below only ever sees success
        // bodies.
        if (!call.response.status.isSuccess()) throwListFunctionDefinitionVersionsError(context, call, payload)

        val builder = ListFunctionDefinitionVersionsResponse.Builder()
        if (payload != null)
            deserializeListFunctionDefinitionVersionsOperationBody(builder, payload)
                // The call runs whether or not a payload arrived, because only the line above
                // belongs to the if.
                builder.correctErrors()

        return builder.build()
    }
}
