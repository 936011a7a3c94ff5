package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.StartBulkDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartBulkDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<StartBulkDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartBulkDeploymentResponse {
        // Error statuses throw before the body is read, so an error payload never reaches the
        // response builder.
        if (!call.response.status.isSuccess()) throwStartBulkDeploymentError(context, call, payload)
        val builder = StartBulkDeploymentResponse.Builder()
        // With no payload, the response is built from defaults only.
        if (payload != null) deserializeStartBulkDeploymentOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
