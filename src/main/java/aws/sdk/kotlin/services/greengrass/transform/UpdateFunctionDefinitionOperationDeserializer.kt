package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateFunctionDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateFunctionDefinitionOperationDeserializer : HttpDeserialize<UpdateFunctionDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateFunctionDefinitionResponse {
        // Non-success statuses never reach the builder, because the error function always throws.
        if (!call.response.status.isSuccess()) {
            throwUpdateFunctionDefinitionError(context, call)
        }
        // No body fields are read on success, so the response is built with nothing taken from the
        // payload.
        val builder = UpdateFunctionDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
