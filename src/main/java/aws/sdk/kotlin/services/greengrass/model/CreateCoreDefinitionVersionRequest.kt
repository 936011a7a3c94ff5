package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to add a version to a core definition.
 */
public class CreateCoreDefinitionVersionRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ID of the core definition. */
    public val coreDefinitionId: String? = builder.coreDefinitionId

    /** The cores in the new version. */
    public val cores: List<Core>? = builder.cores

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateCoreDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The ID of the core definition. */
        public var coreDefinitionId: String? = null

        /** The cores in the new version. */
        public var cores: List<Core>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateCoreDefinitionVersionRequest = CreateCoreDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
