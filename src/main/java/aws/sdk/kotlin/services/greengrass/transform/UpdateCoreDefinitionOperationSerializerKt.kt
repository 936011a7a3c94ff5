package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.UpdateCoreDefinitionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

@PublishedApi
internal fun serializeUpdateCoreDefinitionOperationBody(context: ExecutionContext, input: UpdateCoreDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call and map the member to the JSON key "Name".
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Name is written only when it is non-null, so a null name gives "{}" and a name of "x"
        // gives {"Name":"x"}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
