package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration that applies to every function of a version unless a function sets its own.
 */
public class FunctionDefaultConfig private constructor(builder: Builder) {
    /** The default execution configuration. */
    public val execution: FunctionDefaultExecutionConfig? = builder.execution

    @SdkDsl
    public class Builder {
        /** The default execution configuration. */
        public var execution: FunctionDefaultExecutionConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionDefaultConfig = FunctionDefaultConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
