/*
 * Bundles the optional next token, subscription definition ID and version ID for a version lookup
 * into an immutable value. As with the other request, a Builder is filled inside a lambda through
 * the companion invoke or copy. build then hands it to the private constructor, which reads each
 * field once.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSubscriptionDefinitionVersionRequest private constructor(builder: Builder) {
    /**
     * The token for the next set of results.
     */
    val nextToken: String? = builder.nextToken
    /**
     * The ID of the subscription definition.
     */
    val subscriptionDefinitionId: String? = builder.subscriptionDefinitionId
    /**
     * The ID of the subscription definition version.
     */
    val subscriptionDefinitionVersionId: String? = builder.subscriptionDefinitionVersionId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetSubscriptionDefinitionVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetSubscriptionDefinitionVersionRequest(")
        append("nextToken=$nextToken,")
        append("subscriptionDefinitionId=$subscriptionDefinitionId,")
        append("subscriptionDefinitionVersionId=$subscriptionDefinitionVersionId")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with a factor of 31 and null as 0. A request with only
        // nextToken set, with hash h, gives 31 * 31 * h = 961h, while one with only the version ID
        // set gives just h.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (subscriptionDefinitionId?.hashCode() ?: 0)
        result = 31 * result + (subscriptionDefinitionVersionId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // After an exact class match, fields are compared one by one; string == is null-safe, so
        // two absent values compare equal.
        if (other == null || this::class != other::class) return false

        other as GetSubscriptionDefinitionVersionRequest

        if (nextToken != other.nextToken) return false
        if (subscriptionDefinitionId != other.subscriptionDefinitionId) return false
        if (subscriptionDefinitionVersionId != other.subscriptionDefinitionVersionId) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetSubscriptionDefinitionVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var subscriptionDefinitionId: String? = null
        var subscriptionDefinitionVersionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetSubscriptionDefinitionVersionRequest) : this() {
            this.nextToken = x.nextToken
            this.subscriptionDefinitionId = x.subscriptionDefinitionId
            this.subscriptionDefinitionVersionId = x.subscriptionDefinitionVersionId
        }

        @PublishedApi
        internal fun build(): GetSubscriptionDefinitionVersionRequest =
            GetSubscriptionDefinitionVersionRequest(this)

        // Returns this builder with no field changed, so the call can be chained.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
