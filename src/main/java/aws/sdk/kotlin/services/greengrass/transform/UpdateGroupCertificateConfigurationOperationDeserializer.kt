package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateGroupCertificateConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateGroupCertificateConfigurationOperationDeserializer : HttpDeserialize<UpdateGroupCertificateConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateGroupCertificateConfigurationResponse {
        val response = call.response
        // throwUpdateGroupCertificateConfigurationError returns Nothing, so a non-success status
        // always ends here by throwing and never reaches the body parsing below.
        if (!response.status.isSuccess()) throwUpdateGroupCertificateConfigurationError(context, call)

        val builder = UpdateGroupCertificateConfigurationResponse.Builder()
        // A null body skips parsing, and every response field then stays unset on the builder.
        response.body.readAll()?.let { payload ->
            deserializeUpdateGroupCertificateConfigurationOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}
