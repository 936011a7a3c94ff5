package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The contents of a resource definition version.
 */
public class ResourceDefinitionVersion private constructor(builder: Builder) {
    /** The resources in the version. */
    public val resources: List<Resource>? = builder.resources

    @SdkDsl
    public class Builder {
        /** The resources in the version. */
        public var resources: List<Resource>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceDefinitionVersion = ResourceDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
