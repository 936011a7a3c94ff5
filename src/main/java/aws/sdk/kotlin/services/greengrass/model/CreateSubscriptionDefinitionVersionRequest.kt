package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to add a version to a subscription definition.
 */
public class CreateSubscriptionDefinitionVersionRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ID of the subscription definition. */
    public val subscriptionDefinitionId: String? = builder.subscriptionDefinitionId

    /** A list of subscriptions. */
    public val subscriptions: List<Subscription>? = builder.subscriptions

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateSubscriptionDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The ID of the subscription definition. */
        public var subscriptionDefinitionId: String? = null

        /** A list of subscriptions. */
        public var subscriptions: List<Subscription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSubscriptionDefinitionVersionRequest = CreateSubscriptionDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
