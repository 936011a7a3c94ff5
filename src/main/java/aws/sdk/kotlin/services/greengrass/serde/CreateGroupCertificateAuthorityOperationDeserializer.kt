package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateGroupCertificateAuthorityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateGroupCertificateAuthorityOperationDeserializer : HttpDeserializer.NonStreaming<CreateGroupCertificateAuthorityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGroupCertificateAuthorityResponse {
        // throwCreateGroupCertificateAuthorityError never returns, so only success responses reach the builder.
        if (!call.response.status.isSuccess()) {
            throwCreateGroupCertificateAuthorityError(context, call, payload)
        }
        val builder = CreateGroupCertificateAuthorityResponse.Builder()
        // With a null payload every field stays unset.
        if (payload != null) {
            deserializeCreateGroupCertificateAuthorityOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
