package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of CreateResourceDefinitionVersion: the resource definition to add a version to, and the version's resources.
 */
public class CreateResourceDefinitionVersionRequest private constructor(builder: Builder) {
    /** A client token that makes the request idempotent. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ID of the resource definition. */
    public val resourceDefinitionId: String? = builder.resourceDefinitionId

    /** The resources of the new version. */
    public val resources: List<Resource>? = builder.resources

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateResourceDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token that makes the request idempotent. */
        public var amznClientToken: String? = null

        /** The ID of the resource definition. */
        public var resourceDefinitionId: String? = null

        /** The resources of the new version. */
        public var resources: List<Resource>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateResourceDefinitionVersionRequest = CreateResourceDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
