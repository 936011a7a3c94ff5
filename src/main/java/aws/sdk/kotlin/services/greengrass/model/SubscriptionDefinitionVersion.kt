/*
 * Wraps an optional list of subscriptions, taken from a Builder's field into a read-only property
 * when build runs.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a subscription definition version.
 */
public class SubscriptionDefinitionVersion private constructor(builder: Builder) {
    /** A list of subscriptions. */
    public val subscriptions: List<Subscription>? = builder.subscriptions

    public companion object {
        /**
         * Makes a fresh Builder, runs the block on it to set subscriptions, then builds; if the
         * block leaves the field unset, it stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): SubscriptionDefinitionVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A list of subscriptions. */
        public var subscriptions: List<Subscription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SubscriptionDefinitionVersion = SubscriptionDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
