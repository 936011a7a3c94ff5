package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * definition is the only nested model, so equality and hashing for it rely on GroupVersion's own
 * equals and hashCode.
 */
public class GetGroupVersionResponse private constructor(builder: Builder) {
    /**
     * The ARN of the group version.
     */
    public val arn: String? = builder.arn

    /**
     * The time when the group version was created.
     */
    public val creationTimestamp: String? = builder.creationTimestamp

    /**
     * Information about the group version definition.
     */
    public val definition: GroupVersion? = builder.definition

    /**
     * The ID of the group this version is associated with.
     */
    public val id: String? = builder.id

    /**
     * The ID of the group version.
     */
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetGroupVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetGroupVersionResponse(")
        append("arn=$arn,")
        append("creationTimestamp=$creationTimestamp,")
        append("definition=$definition,")
        append("id=$id,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        // Reordering these lines changes every hash value but not which objects compare equal.
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetGroupVersionResponse

        if (arn != other.arn) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (definition != other.definition) return false
        if (id != other.id) return false
        if (version != other.version) return false

        return true
    }

    /**
     * The copy shares the same definition object as the original unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetGroupVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the group version.
         */
        public var arn: String? = null

        /**
         * The time when the group version was created.
         */
        public var creationTimestamp: String? = null

        /**
         * Information about the group version definition.
         */
        public var definition: GroupVersion? = null

        /**
         * The ID of the group this version is associated with.
         */
        public var id: String? = null

        /**
         * The ID of the group version.
         */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGroupVersionResponse) : this() {
            this.arn = x.arn
            this.creationTimestamp = x.creationTimestamp
            this.definition = x.definition
            this.id = x.id
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): GetGroupVersionResponse = GetGroupVersionResponse(this)

        // Replaces any existing definition outright; its old fields are not merged with what the
        // block sets.
        public fun definition(block: GroupVersion.Builder.() -> Unit) {
            this.definition = GroupVersion(block)
        }

        // Returns the builder unchanged; missing fields stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
