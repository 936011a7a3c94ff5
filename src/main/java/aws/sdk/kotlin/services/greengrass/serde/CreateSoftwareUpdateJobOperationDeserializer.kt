package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSoftwareUpdateJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSoftwareUpdateJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateSoftwareUpdateJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSoftwareUpdateJobResponse {
        // Non-2xx responses never reach the builder; this call always throws.
        if (!call.response.status.isSuccess()) throwCreateSoftwareUpdateJobError(context, call, payload)

        val builder = CreateSoftwareUpdateJobResponse.Builder()
        // With no payload the response is built with every body field left unset.
        if (payload != null) {
            deserializeCreateSoftwareUpdateJobOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
