/*
 * Reads the environment object of a function configuration. A boolean is read directly,
 * "Execution" is delegated to `deserializeFunctionExecutionConfigDocument`, and the policy list
 * and the variable map are built element by element. Each list element is read by
 * `deserializeResourceAccessPolicyDocument`, and all nested readers share this deserializer's
 * position.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.FunctionConfigurationEnvironment
import aws.sdk.kotlin.services.greengrass.model.ResourceAccessPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFunctionConfigurationEnvironmentDocument(deserializer: Deserializer): FunctionConfigurationEnvironment {
    val builder = FunctionConfigurationEnvironment.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSSYSFS_DESCRIPTOR.index -> builder.accessSysfs = deserializeBoolean()
                EXECUTION_DESCRIPTOR.index -> builder.execution = deserializeFunctionExecutionConfigDocument(deserializer)
                // JSON null elements are consumed and dropped, so `[p1, null, p2]` yields a list
                // of two policies.
                RESOURCEACCESSPOLICIES_DESCRIPTOR.index -> builder.resourceAccessPolicies = deserializer.deserializeList(RESOURCEACCESSPOLICIES_DESCRIPTOR) {
                    val col0 = mutableListOf<ResourceAccessPolicy>()
                    while (hasNextElement()) {
                        // `deserializeNull` must run before `continue`; otherwise the null token
                        // would stay unread and break the next `hasNextElement` check.
                        val el0 = if (nextHasValue()) { deserializeResourceAccessPolicyDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // Null values drop their entry, so `{"A":"1","B":null}` gives a map with only A=1.
                VARIABLES_DESCRIPTOR.index -> builder.variables = deserializer.deserializeMap(VARIABLES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // The key is read before the value is checked, which keeps the input in
                        // step even when the entry is then dropped.
                        val key0 = key()
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
