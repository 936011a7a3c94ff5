package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The core definition version the service created.
 */
public class CreateCoreDefinitionVersionResponse private constructor(builder: Builder) {
    /** The ARN of the version. */
    public val arn: String? = builder.arn

    /** The time when the version was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** The ID of the parent definition that the version is associated with. */
    public val id: String? = builder.id

    /** The ID of the version. */
    public val version: String? = builder.version

    @SdkDsl
    public class Builder {
        /** The ARN of the version. */
        public var arn: String? = null

        /** The time when the version was created. */
        public var creationTimestamp: String? = null

        /** The ID of the parent definition that the version is associated with. */
        public var id: String? = null

        /** The ID of the version. */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateCoreDefinitionVersionResponse = CreateCoreDefinitionVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
