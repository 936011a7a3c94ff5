/*
 * Server-side service error with optional error details, filled in through the Builder; the
 * builder's message is passed to the base exception.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.SdkDsl

/**
 * General error information; the service failed to handle a valid request.
 */
public class InternalServerErrorException private constructor(builder: Builder) : GreengrassException(builder.message) {
    /**
     * Runs on every construction and tags the inherited error metadata as a server error.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    /** Details about the error. */
    public val errorDetails: List<ErrorDetail>? = builder.errorDetails

    @SdkDsl
    public class Builder {
        /** Details about the error. */
        public var errorDetails: List<ErrorDetail>? = null

        /**
         * Used only as the base exception's message; this class keeps no field of its own for it.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerErrorException = InternalServerErrorException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
