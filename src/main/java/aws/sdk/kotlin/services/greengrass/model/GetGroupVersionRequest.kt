/*
 * Immutable request holding two nullable ids, made only through the nested mutable Builder: the
 * companion invoke or copy runs a configuration block on a Builder, and build hands it to the
 * private constructor, which reads each field once. equals, hashCode and toString all use the same
 * two fields.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGroupVersionRequest private constructor(builder: Builder) {
    /**
     * The ID of the group.
     */
    public val groupId: String? = builder.groupId

    /**
     * The ID of the group version to retrieve.
     */
    public val groupVersionId: String? = builder.groupVersionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetGroupVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetGroupVersionRequest(")
        append("groupId=$groupId,")
        append("groupVersionId=$groupVersionId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        // Null fields count as 0, so two null ids hash to 0, and a set groupId with hash h and a
        // null version gives 31 * h.
        result = 31 * result + (groupVersionId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, because its javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as GetGroupVersionRequest

        if (groupId != other.groupId) return false
        if (groupVersionId != other.groupVersionId) return false

        return true
    }

    /**
     * Unset fields in block keep this instance's values, since the Builder starts as a field copy.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetGroupVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ID of the group.
         */
        public var groupId: String? = null

        /**
         * The ID of the group version to retrieve.
         */
        public var groupVersionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGroupVersionRequest) : this() {
            this.groupId = x.groupId
            this.groupVersionId = x.groupVersionId
        }

        @PublishedApi
        internal fun build(): GetGroupVersionRequest = GetGroupVersionRequest(this)

        // Returns the builder unchanged; no field is altered.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
