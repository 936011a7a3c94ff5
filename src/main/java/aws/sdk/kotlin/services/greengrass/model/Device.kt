package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A device: its certificate, its thing and whether its shadow is synced with the cloud.
 */
public class Device private constructor(builder: Builder) {
    /** The ARN of the certificate associated with the device. */
    public val certificateArn: String? = builder.certificateArn

    /** A descriptive or arbitrary ID for the device, unique within the device definition version. */
    public val id: String? = builder.id

    /** If true, the device's local shadow is synced with the cloud automatically. */
    public val syncShadow: Boolean? = builder.syncShadow

    /** The thing ARN of the device. */
    public val thingArn: String? = builder.thingArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Device = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ARN of the certificate associated with the device. */
        public var certificateArn: String? = null

        /** A descriptive or arbitrary ID for the device, unique within the device definition version. */
        public var id: String? = null

        /** If true, the device's local shadow is synced with the cloud automatically. */
        public var syncShadow: Boolean? = null

        /** The thing ARN of the device. */
        public var thingArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Device = Device(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
