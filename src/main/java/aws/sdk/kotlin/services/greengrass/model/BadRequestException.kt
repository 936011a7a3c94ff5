/*
 * Models a bad-request error that carries an optional list of error details and a message.
 * Instances come only from the companion invoke or from copy. Each runs a DSL block on a Builder
 * and then calls build, and the private constructor reads the builder's fields once. Reassigning a
 * builder field afterwards leaves a built exception unchanged.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

public class BadRequestException private constructor(builder: Builder) : GreengrassException(builder.message) {
    init {
        // Marks the error metadata as a client-side fault, so code that inspects the error type
        // can tell this error apart from server faults.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Details about this exception.
     */
    public val errorDetails: List<ErrorDetail>? = builder.errorDetails

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public operator fun invoke(block: Builder.() -> Unit): BadRequestException {
            // The contract tells the compiler the block runs exactly once, so callers may
            // initialise vals inside it.
            contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String = buildString {
        append("BadRequestException(")
        append("errorDetails=$errorDetails,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order that equals compares them, with null counting as 0.
        // With both fields null the result is 31*0+0 = 0.
        var result = errorDetails?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BadRequestException

        if (errorDetails != other.errorDetails) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so the block sets only what changes. The
     * default empty block yields an equal but separate object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): BadRequestException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Details about this exception.
         */
        public var errorDetails: List<ErrorDetail>? = null

        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BadRequestException) : this() {
            this.errorDetails = x.errorDetails
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): BadRequestException = BadRequestException(this)

        // Returns the builder unchanged, because no field is adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
