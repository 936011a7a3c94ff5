package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a function runs: its isolation mode and the identity it runs as.
 */
public class FunctionExecutionConfig private constructor(builder: Builder) {
    /** Whether the function runs in a container. */
    public val isolationMode: FunctionIsolationMode? = builder.isolationMode

    /** The user and group the function runs as. */
    public val runAs: FunctionRunAsConfig? = builder.runAs

    @SdkDsl
    public class Builder {
        /** Whether the function runs in a container. */
        public var isolationMode: FunctionIsolationMode? = null

        /** The user and group the function runs as. */
        public var runAs: FunctionRunAsConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionExecutionConfig = FunctionExecutionConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
