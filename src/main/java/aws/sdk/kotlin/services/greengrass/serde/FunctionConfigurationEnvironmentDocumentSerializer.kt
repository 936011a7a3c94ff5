/*
 * Writes a FunctionConfigurationEnvironment as one JSON object through the smithy Serializer. Each
 * descriptor pairs a property with its JSON key and serial kind, and all four are registered in an
 * object descriptor before serializeStruct runs. Inside the struct block, only non-null properties
 * are written. The nested execution value and each policy element are handed to their own document
 * serializers, while booleans and map entries are written directly.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionConfigurationEnvironment
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFunctionConfigurationEnvironmentDocument(serializer: Serializer, input: FunctionConfigurationEnvironment) {
    val ACCESSSYSFS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AccessSysfs"))
    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Execution"))
    val RESOURCEACCESSPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResourceAccessPolicies"))
    val VARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Variables"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSSYSFS_DESCRIPTOR)
        field(EXECUTION_DESCRIPTOR)
        field(RESOURCEACCESSPOLICIES_DESCRIPTOR)
        field(VARIABLES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out entirely rather than written as JSON null, so an unset
        // accessSysfs yields no AccessSysfs key.
        input.accessSysfs?.let { field(ACCESSSYSFS_DESCRIPTOR, it) }
        input.execution?.let { field(EXECUTION_DESCRIPTOR, it, ::serializeFunctionExecutionConfigDocument) }
        input.resourceAccessPolicies?.let {
            listField(RESOURCEACCESSPOLICIES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is wrapped so its struct serializer runs inside the list
                    // context; an empty but non-null list still produces an empty array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeResourceAccessPolicyDocument))
                }
            }
        }

        // Read once into a local so the null check covers the same value that is iterated below;
        // entries are written in the map's own iteration order.
        val variables = input.variables
        if (variables != null) {
            mapField(VARIABLES_DESCRIPTOR) {
                variables.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
}
