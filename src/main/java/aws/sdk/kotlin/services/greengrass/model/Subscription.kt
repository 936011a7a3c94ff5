package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A subscription: messages on a subject go from a source to a target.
 */
public class Subscription private constructor(builder: Builder) {
    /** A descriptive or arbitrary ID for the subscription. */
    public val id: String? = builder.id

    /** The source of the subscription. */
    public val source: String? = builder.source

    /** The MQTT topic used to route the message. */
    public val subject: String? = builder.subject

    /** Where the message is sent to. */
    public val target: String? = builder.target

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Subscription = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A descriptive or arbitrary ID for the subscription. */
        public var id: String? = null

        /** The source of the subscription. */
        public var source: String? = null

        /** The MQTT topic used to route the message. */
        public var subject: String? = null

        /** Where the message is sent to. */
        public var target: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Subscription = Subscription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
