/*
 * Holds three optional counters for a bulk deployment: invalid input records, records processed
 * and retry attempts. Objects are made through the companion invoke or copy. Both run a DSL block
 * on a Builder and then call build, and the constructor reads the builder's three fields into
 * read-only properties. equals and hashCode both cover the three counters in declaration order,
 * and toString prints them as name=value pairs.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

public class BulkDeploymentMetrics private constructor(builder: Builder) {
    /**
     * The number of invalid input records.
     */
    public val invalidInputRecords: Int? = builder.invalidInputRecords

    /**
     * The number of records processed.
     */
    public val recordsProcessed: Int? = builder.recordsProcessed

    /**
     * The number of retry attempts.
     */
    public val retryAttempts: Int? = builder.retryAttempts

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public operator fun invoke(block: Builder.() -> Unit): BulkDeploymentMetrics {
            contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
            // Counters the block does not assign stay null rather than 0.
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
        append("BulkDeploymentMetrics(")
        append("invalidInputRecords=$invalidInputRecords,")
        append("recordsProcessed=$recordsProcessed,")
        append("retryAttempts=$retryAttempts")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int field feeds its own value into the hash, with null treated as 0. For example,
        // values 1, 2 and 3 give (31*1+2)*31+3 = 1026.
        var result = invalidInputRecords ?: 0
        result = 31 * result + (recordsProcessed ?: 0)
        result = 31 * result + (retryAttempts ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BulkDeploymentMetrics

        // A null count and a count of 0 compare as unequal here, even though hashCode maps both to
        // 0.
        if (invalidInputRecords != other.invalidInputRecords) return false
        if (recordsProcessed != other.recordsProcessed) return false
        if (retryAttempts != other.retryAttempts) return false

        return true
    }

    /**
     * Starts from a copy of the current counters, so the block changes only the ones it assigns.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): BulkDeploymentMetrics = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The number of invalid input records.
         */
        public var invalidInputRecords: Int? = null

        /**
         * The number of records processed.
         */
        public var recordsProcessed: Int? = null

        /**
         * The number of retry attempts.
         */
        public var retryAttempts: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BulkDeploymentMetrics) : this() {
            // Copies each counter so that copy preserves values the block leaves alone.
            this.invalidInputRecords = x.invalidInputRecords
            this.recordsProcessed = x.recordsProcessed
            this.retryAttempts = x.retryAttempts
        }

        @PublishedApi
        internal fun build(): BulkDeploymentMetrics = BulkDeploymentMetrics(this)

        // Returns this builder as is, with no counter altered.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
