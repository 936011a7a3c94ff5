/*
 * Turns the HTTP response of the get-group-certificate-configuration call into a response object.
 * Non-success statuses are handed to throwGetGroupCertificateConfigurationError. Otherwise the
 * whole body is read and parsed into a builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetGroupCertificateConfigurationOperationDeserializer : HttpDeserialize<GetGroupCertificateConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetGroupCertificateConfigurationResponse {
        if (!call.response.status.isSuccess()) throwGetGroupCertificateConfigurationError(context, call)

        val builder = GetGroupCertificateConfigurationResponse.Builder()
        // The entire body is read into memory before parsing. When readAll yields null, the
        // response is built with no fields set.
        val payload = call.response.body.readAll()
        if (payload != null) {
            deserializeGetGroupCertificateConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
