/*
 * Defines an empty response type whose instances come only from the companion invoke, which
 * configures a Builder and calls build. Since neither type holds state, every instance has the
 * same string form, hash code and equality result.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateFunctionDefinitionResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateFunctionDefinitionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateFunctionDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateFunctionDefinitionResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateFunctionDefinitionResponse) : this()

        /**
         * Marked PublishedApi so that the public inline invoke can call this internal function
         * from call sites that are inlined in other modules.
         */
        @PublishedApi
        internal fun build(): UpdateFunctionDefinitionResponse = UpdateFunctionDefinitionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
