package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one version of a core definition.
 */
public class GetCoreDefinitionVersionRequest private constructor(builder: Builder) {
    /** The ID of the core definition. */
    public val coreDefinitionId: String? = builder.coreDefinitionId

    /** The ID of the core definition version. */
    public val coreDefinitionVersionId: String? = builder.coreDefinitionVersionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCoreDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the core definition. */
        public var coreDefinitionId: String? = null

        /** The ID of the core definition version. */
        public var coreDefinitionVersionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetCoreDefinitionVersionRequest = GetCoreDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
