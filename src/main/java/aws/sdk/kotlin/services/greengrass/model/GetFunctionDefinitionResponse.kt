package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A function definition, as the service holds it.
 */
public class GetFunctionDefinitionResponse private constructor(builder: Builder) {
    /** The ARN of the definition. */
    public val arn: String? = builder.arn

    /** The time when the definition was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** The ID of the definition. */
    public val id: String? = builder.id

    /** The time when the definition was last updated. */
    public val lastUpdatedTimestamp: String? = builder.lastUpdatedTimestamp

    /** The ID of the latest version of the definition. */
    public val latestVersion: String? = builder.latestVersion

    /** The ARN of the latest version of the definition. */
    public val latestVersionArn: String? = builder.latestVersionArn

    /** The name of the definition. */
    public val name: String? = builder.name

    /** The tags of the definition. */
    public val tags: Map<String, String>? = builder.tags

    @SdkDsl
    public class Builder {
        /** The ARN of the definition. */
        public var arn: String? = null

        /** The time when the definition was created. */
        public var creationTimestamp: String? = null

        /** The ID of the definition. */
        public var id: String? = null

        /** The time when the definition was last updated. */
        public var lastUpdatedTimestamp: String? = null

        /** The ID of the latest version of the definition. */
        public var latestVersion: String? = null

        /** The ARN of the latest version of the definition. */
        public var latestVersionArn: String? = null

        /** The name of the definition. */
        public var name: String? = null

        /** The tags of the definition. */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetFunctionDefinitionResponse = GetFunctionDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
