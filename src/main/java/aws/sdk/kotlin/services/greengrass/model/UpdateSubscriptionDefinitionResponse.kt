/*
 * Defines a response value with no fields, built through a DSL: the companion invoke creates a
 * Builder, applies the block and passes the builder to the private constructor via build. Equality
 * and hashing depend only on the runtime class, so all instances can stand in for one another.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateSubscriptionDefinitionResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateSubscriptionDefinitionResponse {
            val builder = Builder()
            builder.apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("UpdateSubscriptionDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateSubscriptionDefinitionResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        /**
         * Takes an existing response but has nothing to copy from it, so the result matches a
         * builder made with no arguments.
         */
        @PublishedApi
        internal constructor(x: UpdateSubscriptionDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateSubscriptionDefinitionResponse = UpdateSubscriptionDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
