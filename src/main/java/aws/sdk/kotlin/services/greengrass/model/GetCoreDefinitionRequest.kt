package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one core definition.
 */
public class GetCoreDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the core definition. */
    public val coreDefinitionId: String? = builder.coreDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCoreDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the core definition. */
        public var coreDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetCoreDefinitionRequest = GetCoreDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
