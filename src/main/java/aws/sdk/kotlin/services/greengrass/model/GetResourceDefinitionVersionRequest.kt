package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of GetResourceDefinitionVersion: the resource definition and the version of it to read.
 */
public class GetResourceDefinitionVersionRequest private constructor(builder: Builder) {
    /** The ID of the resource definition. */
    public val resourceDefinitionId: String? = builder.resourceDefinitionId

    /** The ID of the version. */
    public val resourceDefinitionVersionId: String? = builder.resourceDefinitionVersionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetResourceDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the resource definition. */
        public var resourceDefinitionId: String? = null

        /** The ID of the version. */
        public var resourceDefinitionVersionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceDefinitionVersionRequest = GetResourceDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
