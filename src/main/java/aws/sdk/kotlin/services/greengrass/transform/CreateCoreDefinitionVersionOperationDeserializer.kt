package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.CreateCoreDefinitionVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCoreDefinitionVersionOperationDeserializer : HttpDeserialize<CreateCoreDefinitionVersionResponse> {
        override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateCoreDefinitionVersionResponse {
            val response = call.response
            // The error path returns Nothing, so a non-success response always throws and never
            // reaches the builder.
            if (!response.status.isSuccess()) throwCreateCoreDefinitionVersionError(context, call)
            val builder = CreateCoreDefinitionVersionResponse.Builder()

            // A missing body leaves every response field unset instead of failing.
            response.body.readAll()?.let { deserializeCreateCoreDefinitionVersionOperationBody(builder, it) }

            builder.correctErrors()

            return builder.build()
        }
    }
