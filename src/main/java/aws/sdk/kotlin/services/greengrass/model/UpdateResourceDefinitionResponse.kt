/*
 * Holds an empty response with no fields. Instances come from the companion invoke, which applies
 * a DSL block to a new Builder and then builds; the block has nothing to set. Printing gives only
 * the class name followed by empty parentheses.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateResourceDefinitionResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateResourceDefinitionResponse {
            val builder = Builder()
            builder.apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("UpdateResourceDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the runtime class is compared: null or an object of another class, subclasses
        // included, fails here, and any other instance of this exact class is equal.
        if (javaClass != other?.javaClass) return false

        other as UpdateResourceDefinitionResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateResourceDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateResourceDefinitionResponse = UpdateResourceDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
