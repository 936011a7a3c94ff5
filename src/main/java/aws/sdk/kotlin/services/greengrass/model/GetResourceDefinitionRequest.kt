package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of GetResourceDefinition: the resource definition to read.
 */
public class GetResourceDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the resource definition. */
    public val resourceDefinitionId: String? = builder.resourceDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetResourceDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the resource definition. */
        public var resourceDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceDefinitionRequest = GetResourceDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
