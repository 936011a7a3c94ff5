/*
 * Represents a response with no fields. The companion invoke creates a Builder and applies the
 * caller's block to it, then build passes that builder to the private constructor, which reads
 * nothing from it.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class StopBulkDeploymentResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): StopBulkDeploymentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StopBulkDeploymentResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Only the runtime class feeds the hash, so all instances share one hash code, consistent
        // with equals treating every same-class instance as equal.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StopBulkDeploymentResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StopBulkDeploymentResponse) : this()

        @PublishedApi
        internal fun build(): StopBulkDeploymentResponse = StopBulkDeploymentResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

}
