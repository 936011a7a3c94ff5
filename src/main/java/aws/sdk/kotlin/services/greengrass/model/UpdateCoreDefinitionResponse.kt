/*
 * Represents an empty response created by running a builder block through the companion invoke and
 * then build. No data passes from builder to instance, so all instances are interchangeable for
 * equality and hashing.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateCoreDefinitionResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateCoreDefinitionResponse = Builder().apply(block).build()
    }

    /**
     * Prints only the class name with empty parentheses, for example
     * UpdateCoreDefinitionResponse(), because there are no properties to append.
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateCoreDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateCoreDefinitionResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateCoreDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateCoreDefinitionResponse = UpdateCoreDefinitionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
