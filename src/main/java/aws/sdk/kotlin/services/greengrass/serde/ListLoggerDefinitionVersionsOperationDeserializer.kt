package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ListLoggerDefinitionVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListLoggerDefinitionVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListLoggerDefinitionVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLoggerDefinitionVersionsResponse {
        // Any non-success status throws here, so the code below only sees successful responses.
        if (!call.response.status.isSuccess()) {
            throwListLoggerDefinitionVersionsError(context, call, payload)
        }
        val builder = ListLoggerDefinitionVersionsResponse.Builder()
        // A missing body leaves every field unset rather than failing.
        if (payload != null) {
            deserializeListLoggerDefinitionVersionsOperationBody(builder, payload)
        }
        // Runs after the body is read, so it sees every parsed field before build.
        builder.correctErrors()
        return builder.build()
    }
}
