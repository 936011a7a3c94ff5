package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of GetResourceDefinitionVersion: the version and its resources.
 */
public class GetResourceDefinitionVersionResponse private constructor(builder: Builder) {
    /** The ARN of the version. */
    public val arn: String? = builder.arn

    /** The time when the version was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** The resources of the version. */
    public val definition: ResourceDefinitionVersion? = builder.definition

    /** The ID of the resource definition the version belongs to. */
    public val id: String? = builder.id

    /** The ID of the version. */
    public val version: String? = builder.version

    @SdkDsl
    public class Builder {
        /** The ARN of the version. */
        public var arn: String? = null

        /** The time when the version was created. */
        public var creationTimestamp: String? = null

        /** The resources of the version. */
        public var definition: ResourceDefinitionVersion? = null

        /** The ID of the resource definition the version belongs to. */
        public var id: String? = null

        /** The ID of the version. */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetResourceDefinitionVersionResponse = GetResourceDefinitionVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
