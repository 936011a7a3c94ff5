package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How functions run by default: their isolation mode and the identity they run as.
 */
public class FunctionDefaultExecutionConfig private constructor(builder: Builder) {
    /** Whether the functions run in a container. */
    public val isolationMode: FunctionIsolationMode? = builder.isolationMode

    /** The user and group the functions run as. */
    public val runAs: FunctionRunAsConfig? = builder.runAs

    @SdkDsl
    public class Builder {
        /** Whether the functions run in a container. */
        public var isolationMode: FunctionIsolationMode? = null

        /** The user and group the functions run as. */
        public var runAs: FunctionRunAsConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionDefaultExecutionConfig = FunctionDefaultExecutionConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
