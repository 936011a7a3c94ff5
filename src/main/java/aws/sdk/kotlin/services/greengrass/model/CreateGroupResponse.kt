package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The group the service created.
 */
public class CreateGroupResponse private constructor(builder: Builder) {
    /** The ARN of the group. */
    public val arn: String? = builder.arn

    /** The time when the group was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** The ID of the group. */
    public val id: String? = builder.id

    /** The time when the group was last updated. */
    public val lastUpdatedTimestamp: String? = builder.lastUpdatedTimestamp

    /** The ID of the latest version of the group. */
    public val latestVersion: String? = builder.latestVersion

    /** The ARN of the latest version of the group. */
    public val latestVersionArn: String? = builder.latestVersionArn

    /** The name of the group. */
    public val name: String? = builder.name

    @SdkDsl
    public class Builder {
        /** The ARN of the group. */
        public var arn: String? = null

        /** The time when the group was created. */
        public var creationTimestamp: String? = null

        /** The ID of the group. */
        public var id: String? = null

        /** The time when the group was last updated. */
        public var lastUpdatedTimestamp: String? = null

        /** The ID of the latest version of the group. */
        public var latestVersion: String? = null

        /** The ARN of the latest version of the group. */
        public var latestVersionArn: String? = null

        /** The name of the group. */
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGroupResponse = CreateGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
