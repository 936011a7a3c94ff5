package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateDeviceDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateDeviceDefinitionOperationDeserializer : HttpDeserialize<UpdateDeviceDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateDeviceDefinitionResponse {
        // Non-success statuses never return from here, because the thrower's return type is
        // Nothing.
        if (!call.response.status.isSuccess()) {
            throwUpdateDeviceDefinitionError(context, call)
        }

        // The success body is never read, so the response comes only from the builder.
        val builder = UpdateDeviceDefinitionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
