package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to delete a core definition.
 */
public class DeleteCoreDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the core definition. */
    public val coreDefinitionId: String? = builder.coreDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteCoreDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the core definition. */
        public var coreDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteCoreDefinitionRequest = DeleteCoreDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
