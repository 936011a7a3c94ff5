package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a device definition version: the devices it is made of.
 */
public class DeviceDefinitionVersion private constructor(builder: Builder) {
    /** A list of devices in the definition version. */
    public val devices: List<Device>? = builder.devices

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeviceDefinitionVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A list of devices in the definition version. */
        public var devices: List<Device>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeviceDefinitionVersion = DeviceDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
