/*
 * Models a request that carries no fields. Callers create it through the companion invoke, which
 * applies a block to a fresh Builder and then calls build. Because there is no state, every
 * instance prints the same text and compares equal to any other instance of the same class.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetServiceRoleForAccountRequest private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): GetServiceRoleForAccountRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetServiceRoleForAccountRequest(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceRoleForAccountRequest

        // Any two instances that pass the class check are equal, since there are no fields to
        // compare, and hashCode returns the class hash alone.
        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceRoleForAccountRequest) : this()

        @PublishedApi
        internal fun build(): GetServiceRoleForAccountRequest = GetServiceRoleForAccountRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
