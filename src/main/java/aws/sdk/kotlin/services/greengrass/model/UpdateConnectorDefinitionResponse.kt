/*
 * Describes a response with no properties, built through a Builder that holds no state. The
 * companion invoke, the builder's build and the private constructor form the single creation path,
 * and the overrides make all instances print, hash and compare the same.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateConnectorDefinitionResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateConnectorDefinitionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateConnectorDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateConnectorDefinitionResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        /**
         * Copy constructor that takes an existing instance. With no fields there is nothing to
         * copy, so it simply delegates to the no-argument constructor.
         */
        @PublishedApi
        internal constructor(x: UpdateConnectorDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateConnectorDefinitionResponse = UpdateConnectorDefinitionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
