package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable result; the constructor is private, so instances come only from a Builder. Any field
 * the service or caller leaves unset stays null.
 */
public class GetGroupResponse private constructor(builder: Builder) {
    /**
     * The ARN of the group.
     */
    public val arn: String? = builder.arn

    /**
     * The time when the group was created.
     */
    public val creationTimestamp: String? = builder.creationTimestamp

    /**
     * The ID of the group.
     */
    public val id: String? = builder.id

    /**
     * The time when the group was last updated.
     */
    public val lastUpdatedTimestamp: String? = builder.lastUpdatedTimestamp

    /**
     * The latest version of the group.
     */
    public val latestVersion: String? = builder.latestVersion

    /**
     * The ARN of the latest version of the group.
     */
    public val latestVersionArn: String? = builder.latestVersionArn

    /**
     * The name of the group.
     */
    public val name: String? = builder.name

    public val tags: Map<String, String>? = builder.tags

    public companion object {
        /**
         * Starts from an empty Builder, so every field the block does not assign stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetGroupResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, with absent ones as "null"; tags comes last so it has no trailing comma.
     */
    override fun toString(): String = buildString {
        append("GetGroupResponse(")
        append("arn=$arn,")
        append("creationTimestamp=$creationTimestamp,")
        append("id=$id,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("latestVersion=$latestVersion,")
        append("latestVersionArn=$latestVersionArn,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Must hash exactly the fields equals compares, or equal objects could land in different hash
     * buckets. A null field adds 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (latestVersion?.hashCode() ?: 0)
        result = 31 * result + (latestVersionArn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance never equals a subclass or any other type.
        if (javaClass != other?.javaClass) return false

        other as GetGroupResponse

        if (arn != other.arn) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (id != other.id) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (latestVersion != other.latestVersion) return false
        if (latestVersionArn != other.latestVersionArn) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this object's values and lets the block override them. The tags map reference is
     * reused, not duplicated.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetGroupResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the group.
         */
        public var arn: String? = null

        /**
         * The time when the group was created.
         */
        public var creationTimestamp: String? = null

        /**
         * The ID of the group.
         */
        public var id: String? = null

        /**
         * The time when the group was last updated.
         */
        public var lastUpdatedTimestamp: String? = null

        /**
         * The latest version of the group.
         */
        public var latestVersion: String? = null

        /**
         * The ARN of the latest version of the group.
         */
        public var latestVersionArn: String? = null

        /**
         * The name of the group.
         */
        public var name: String? = null

        public var tags: Map<String, String>? = null

        // PublishedApi lets the public inline copy call this internal constructor and build from
        // the caller's code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGroupResponse) : this() {
            this.arn = x.arn
            this.creationTimestamp = x.creationTimestamp
            this.id = x.id
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.latestVersion = x.latestVersion
            this.latestVersionArn = x.latestVersionArn
            this.name = x.name
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): GetGroupResponse = GetGroupResponse(this)

        // Returns the builder unchanged; no field is defaulted or checked here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
