/*
 * Holds the one optional subscription definition ID for a get request as an immutable value.
 * Callers fill a Builder inside a lambda, either a fresh one through the companion invoke or one
 * seeded from an existing instance through copy. build then passes the builder to the private
 * constructor, which reads the field once, and equality, hashing and toString all depend on that
 * single field.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSubscriptionDefinitionRequest private constructor(builder: Builder) {
    /**
     * The ID of the subscription definition.
     */
    val subscriptionDefinitionId: String? = builder.subscriptionDefinitionId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetSubscriptionDefinitionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetSubscriptionDefinitionRequest(")
        append("subscriptionDefinitionId=$subscriptionDefinitionId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ID hashes to 0, so two requests without an ID hash alike and also compare equal.
        var result = subscriptionDefinitionId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSubscriptionDefinitionRequest

        if (subscriptionDefinitionId != other.subscriptionDefinitionId) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetSubscriptionDefinitionRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var subscriptionDefinitionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetSubscriptionDefinitionRequest) : this() {
            this.subscriptionDefinitionId = x.subscriptionDefinitionId
        }

        @PublishedApi
        internal fun build(): GetSubscriptionDefinitionRequest = GetSubscriptionDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
