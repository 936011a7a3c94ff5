/*
 * Represents a response carrying no data, created through the companion invoke and the Builder's
 * build. With no fields, toString, hashCode and equals depend only on the runtime class, so all
 * instances are interchangeable.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateGroupResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateGroupResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateGroupResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // This cast is reached only after the class check above, so it cannot throw, and the
        // method then returns true because there is nothing further to compare.
        other as UpdateGroupResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateGroupResponse) : this()

        @PublishedApi
        internal fun build(): UpdateGroupResponse = UpdateGroupResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
