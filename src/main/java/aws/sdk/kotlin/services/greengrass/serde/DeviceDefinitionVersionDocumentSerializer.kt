/*
 * Writes a `DeviceDefinitionVersion` as a JSON object with one "Devices" list, and each device is
 * written as a nested object by `serializeDeviceDocument`.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.DeviceDefinitionVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeviceDefinitionVersionDocument(serializer: Serializer, input: DeviceDefinitionVersion) {
    val DEVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Devices"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null `devices` leaves the key out entirely, while an empty list still writes
        // "Devices": [].
        input.devices?.let {
            listField(DEVICES_DESCRIPTOR) {
                // Devices are written in list order, each through `asSdkSerializable`, which wraps
                // the element with the device serializer.
                for (el0 in it) serializeSdkSerializable(asSdkSerializable(el0, ::serializeDeviceDocument))
            }
        }
    }
}
