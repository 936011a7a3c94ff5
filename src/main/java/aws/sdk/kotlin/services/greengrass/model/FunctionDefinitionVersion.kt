package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A function definition version: its functions and their default configuration.
 */
public class FunctionDefinitionVersion private constructor(builder: Builder) {
    /** The default configuration that applies to all functions in this version. */
    public val defaultConfig: FunctionDefaultConfig? = builder.defaultConfig

    /** The functions in this version. */
    public val functions: List<Function>? = builder.functions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FunctionDefinitionVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The default configuration that applies to all functions in this version. */
        public var defaultConfig: FunctionDefaultConfig? = null

        /** The functions in this version. */
        public var functions: List<Function>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionDefinitionVersion = FunctionDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
