/*
 * Builds the HTTP request for the create-software-update-job operation from a
 * CreateSoftwareUpdateJobRequest. serialize sets the method and fixed path and sends the optional
 * client token as a header. It hands the body to serializeCreateSoftwareUpdateJobOperationBody,
 * which writes the remaining request fields as one JSON object. Only non-null fields are written,
 * so the body holds just the fields the caller set.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.CreateSoftwareUpdateJobRequest
import aws.sdk.kotlin.services.greengrass.model.SoftwareToUpdate
import aws.sdk.kotlin.services.greengrass.model.UpdateAgentLogLevel
import aws.sdk.kotlin.services.greengrass.model.UpdateTargetsArchitecture
import aws.sdk.kotlin.services.greengrass.model.UpdateTargetsOperatingSystem
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateSoftwareUpdateJobOperationSerializer : HttpSerializer.NonStreaming<CreateSoftwareUpdateJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSoftwareUpdateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/greengrass/updates"
        }

        builder.headers {
            // The header is appended only when a token is set; a null token sends no
            // X-Amzn-Client-Token header at all.
            input.amznClientToken?.let {
                append("X-Amzn-Client-Token", it)
            }
        }

        val payload = serializeCreateSoftwareUpdateJobOperationBody(context, input)
        // The body is always set from the serialized bytes, even when no field was set, in which
        // case it holds an empty JSON object.
        builder.body = HttpBody.fromBytes(payload)

        // set Content-Type if we have a body
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreateSoftwareUpdateJobOperationBody(context: ExecutionContext, input: CreateSoftwareUpdateJobRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // Each descriptor pairs a JSON key with a serial kind; enum fields are written as their string
    // value and the list field as a JSON array.
    val S3URLSIGNERROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3UrlSignerRole"))
    val SOFTWARETOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SoftwareToUpdate"))
    val UPDATEAGENTLOGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateAgentLogLevel"))
    val UPDATETARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UpdateTargets"))
    val UPDATETARGETSARCHITECTURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateTargetsArchitecture"))
    val UPDATETARGETSOPERATINGSYSTEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateTargetsOperatingSystem"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3URLSIGNERROLE_DESCRIPTOR)
        field(SOFTWARETOUPDATE_DESCRIPTOR)
        field(UPDATEAGENTLOGLEVEL_DESCRIPTOR)
        field(UPDATETARGETS_DESCRIPTOR)
        field(UPDATETARGETSARCHITECTURE_DESCRIPTOR)
        field(UPDATETARGETSOPERATINGSYSTEM_DESCRIPTOR)
    }
    
    // Fields are written in the order of these calls, and each null field is skipped; for example,
    // a request with only updateTargets = ["a", "b"] serializes to {"UpdateTargets":["a","b"]}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.s3UrlSignerRole?.let { field(S3URLSIGNERROLE_DESCRIPTOR, it) }
        input.softwareToUpdate?.let { field(SOFTWARETOUPDATE_DESCRIPTOR, it.value) }
        input.updateAgentLogLevel?.let { field(UPDATEAGENTLOGLEVEL_DESCRIPTOR, it.value) }
        input.updateTargets?.let {
            listField(UPDATETARGETS_DESCRIPTOR) {
                // Each target is written as a plain string; an empty but non-null list still
                // yields an empty array.
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.updateTargetsArchitecture?.let { field(UPDATETARGETSARCHITECTURE_DESCRIPTOR, it.value) }
        input.updateTargetsOperatingSystem?.let { field(UPDATETARGETSOPERATINGSYSTEM_DESCRIPTOR, it.value) }
    }.endStruct()
    // endStruct above closes the object before the bytes are taken, so the returned array is the
    // complete JSON body.
    return serializer.toByteArray()
}
