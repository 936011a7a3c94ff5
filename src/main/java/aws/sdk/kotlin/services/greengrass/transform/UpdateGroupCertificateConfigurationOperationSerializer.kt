package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateGroupCertificateConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateGroupCertificateConfigurationOperationSerializer : HttpSerialize<UpdateGroupCertificateConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateGroupCertificateConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PUT
        builder.url {
            // groupId is label-encoded so characters such as "/" cannot add path segments; group
            // "g1" gives /greengrass/groups/g1/certificateauthorities/configuration/expiry.
            path = listOf("greengrass", "groups", input.groupId.toString().encodeLabel(), "certificateauthorities", "configuration", "expiry").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeUpdateGroupCertificateConfigurationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the request.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
