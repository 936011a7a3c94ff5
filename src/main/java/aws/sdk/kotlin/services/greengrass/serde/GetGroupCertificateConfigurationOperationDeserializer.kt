package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetGroupCertificateConfigurationOperationDeserializer: HttpDeserializer.NonStreaming<GetGroupCertificateConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : GetGroupCertificateConfigurationResponse {
        // Non-success statuses never reach the builder, because the error function returns Nothing
        // and always throws.
        if (!call.response.status.isSuccess()) {
            throwGetGroupCertificateConfigurationError(context, call, payload)
        }

        val builder = GetGroupCertificateConfigurationResponse.Builder()

        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeGetGroupCertificateConfigurationOperationBody(builder, payload)
        }

        
        // Runs after the body is read so it sees the parsed fields.
        builder.correctErrors()

        return builder.build()
    }
}
