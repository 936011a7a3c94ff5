package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to create a core definition, optionally with its first version.
 */
public class CreateCoreDefinitionRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The first version of the core definition. */
    public val initialVersion: CoreDefinitionVersion? = builder.initialVersion

    /** The name of the core definition. */
    public val name: String? = builder.name

    /** The tags to add to the core definition. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateCoreDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The first version of the core definition. */
        public var initialVersion: CoreDefinitionVersion? = null

        /** The name of the core definition. */
        public var name: String? = null

        /** The tags to add to the core definition. */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateCoreDefinitionRequest = CreateCoreDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
