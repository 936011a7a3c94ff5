package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about the error.
 */
public class ErrorDetail private constructor(builder: Builder) {
    /** A detailed error code. */
    public val detailedErrorCode: String? = builder.detailedErrorCode

    /** A detailed error message. */
    public val detailedErrorMessage: String? = builder.detailedErrorMessage

    @SdkDsl
    public class Builder {
        /** A detailed error code. */
        public var detailedErrorCode: String? = null

        /** A detailed error message. */
        public var detailedErrorMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ErrorDetail = ErrorDetail(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
