package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The output of CreateResourceDefinitionVersion: the version that was made.
 */
public class CreateResourceDefinitionVersionResponse private constructor(builder: Builder) {
    /** The ARN of the version. */
    public val arn: String? = builder.arn

    /** The time when the version was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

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

        /** The ID of the resource definition the version belongs to. */
        public var id: String? = null

        /** The ID of the version. */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateResourceDefinitionVersionResponse = CreateResourceDefinitionVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
