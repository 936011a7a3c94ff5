package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.DeleteCoreDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteCoreDefinitionOperationDeserializer : HttpDeserialize<DeleteCoreDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteCoreDefinitionResponse {
        val response = call.response
        // A failed status never reaches the builder, since the error helper returns Nothing. On
        // success the body is never read, so the response holds no fields taken from it.
        if (!response.status.isSuccess()) throwDeleteCoreDefinitionError(context, call)

        val builder = DeleteCoreDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
