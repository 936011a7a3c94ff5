package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a core: the thing that runs the group's software.
 */
public class Core private constructor(builder: Builder) {
    /** The ARN of the certificate associated with the core. */
    public val certificateArn: String? = builder.certificateArn

    /** A descriptive or arbitrary ID for the core. */
    public val id: String? = builder.id

    /** If true, the core's local shadow is synced with the cloud. */
    public val syncShadow: Boolean? = builder.syncShadow

    /** The ARN of the thing which is the core. */
    public val thingArn: String? = builder.thingArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Core = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ARN of the certificate associated with the core. */
        public var certificateArn: String? = null

        /** A descriptive or arbitrary ID for the core. */
        public var id: String? = null

        /** If true, the core's local shadow is synced with the cloud. */
        public var syncShadow: Boolean? = null

        /** The ARN of the thing which is the core. */
        public var thingArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Core = Core(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
