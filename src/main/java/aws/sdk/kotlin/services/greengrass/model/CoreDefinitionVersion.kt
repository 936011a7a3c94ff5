package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a core definition version: the cores it holds.
 */
public class CoreDefinitionVersion private constructor(builder: Builder) {
    /** The cores in the core definition version. */
    public val cores: List<Core>? = builder.cores

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CoreDefinitionVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The cores in the core definition version. */
        public var cores: List<Core>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CoreDefinitionVersion = CoreDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
