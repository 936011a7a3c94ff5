package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.ListResourceDefinitionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListResourceDefinitionsOperationDeserializer : HttpDeserialize<ListResourceDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListResourceDefinitionsResponse {
        val response = call.response
        // A non-success status always throws here, before the body is read.
        if (!response.status.isSuccess()) throwListResourceDefinitionsError(context, call)
        val builder = ListResourceDefinitionsResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder stays empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeListResourceDefinitionsOperationBody(builder, payload)
        }
            builder.correctErrors()
            return builder.build()
    }
}
