/*
 * Reads a CreateGroup HTTP response. A non-success status goes to throwCreateGroupError before any
 * decoding. Otherwise the body bytes are decoded into a builder, which is corrected and then
 * built.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateGroupOperationDeserializer : HttpDeserialize<CreateGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateGroupResponse {
        if (!call.response.status.isSuccess()) throwCreateGroupError(context, call)
        val builder = CreateGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // A null payload leaves the builder with no fields set from the body.
        if (payload != null) {
            deserializeCreateGroupOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
