package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The user and group IDs a function runs as.
 */
public class FunctionRunAsConfig private constructor(builder: Builder) {
    /** The group ID. */
    public val gid: Int? = builder.gid

    /** The user ID. */
    public val uid: Int? = builder.uid

    @SdkDsl
    public class Builder {
        /** The group ID. */
        public var gid: Int? = null

        /** The user ID. */
        public var uid: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionRunAsConfig = FunctionRunAsConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
