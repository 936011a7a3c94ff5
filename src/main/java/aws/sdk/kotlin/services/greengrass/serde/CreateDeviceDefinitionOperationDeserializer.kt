package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateDeviceDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateDeviceDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<CreateDeviceDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDeviceDefinitionResponse {
        // throwCreateDeviceDefinitionError returns Nothing, so any non-success status ends here
        // and the builder below is never reached.
        if (!call.response.status.isSuccess()) {
            throwCreateDeviceDefinitionError(context, call, payload)
        }
        val builder = CreateDeviceDefinitionResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeCreateDeviceDefinitionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
