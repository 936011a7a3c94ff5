/*
 * Holds summary data for one bulk deployment: an ARN, an ID and a creation time, each an optional
 * string. Construction goes through the companion invoke or copy. Each applies a DSL block to a
 * Builder, and build passes the builder to the private constructor, which reads its three fields
 * into read-only properties. equals, hashCode and toString all cover the same three fields in the
 * same order. Two instances with matching values therefore behave alike as map keys or set
 * entries.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

public class BulkDeployment private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the bulk deployment.
     */
    public val bulkDeploymentArn: String? = builder.bulkDeploymentArn

    /**
     * The ID of the bulk deployment.
     */
    public val bulkDeploymentId: String? = builder.bulkDeploymentId

    /**
     * The time when the deployment was created.
     */
    public val createdAt: String? = builder.createdAt

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public operator fun invoke(block: Builder.() -> Unit): BulkDeployment {
            contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
            // A fresh Builder starts with every field null, so any field the block leaves unset is
            // null in the result.
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
        append("BulkDeployment(")
        append("bulkDeploymentArn=$bulkDeploymentArn,")
        append("bulkDeploymentId=$bulkDeploymentId,")
        append("createdAt=$createdAt")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, with null counting as 0.
        // With only createdAt set to s, the result is 31*(31*0+0)+s.hashCode(), which is
        // s.hashCode().
        var result = bulkDeploymentArn?.hashCode() ?: 0
        result = 31 * result + (bulkDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match before the cast below, so the cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as BulkDeployment

        if (bulkDeploymentArn != other.bulkDeploymentArn) return false
        if (bulkDeploymentId != other.bulkDeploymentId) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * The builder is seeded from this instance, so the block overrides only the fields it assigns.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): BulkDeployment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the bulk deployment.
         */
        public var bulkDeploymentArn: String? = null

        /**
         * The ID of the bulk deployment.
         */
        public var bulkDeploymentId: String? = null

        /**
         * The time when the deployment was created.
         */
        public var createdAt: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BulkDeployment) : this() {
            // Copies every field so that copy's block starts from the current values instead of
            // nulls.
            this.bulkDeploymentArn = x.bulkDeploymentArn
            this.bulkDeploymentId = x.bulkDeploymentId
            this.createdAt = x.createdAt
        }

        @PublishedApi
        internal fun build(): BulkDeployment = BulkDeployment(this)

        // Hands back the same builder with no field changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
