/*
 * Holds an immutable page of version information entries plus a continuation token, created only
 * through the nested Builder. The companion invoke starts from an empty Builder, where both fields
 * default to null. Copy starts from a Builder filled from this instance, and both paths then run
 * the caller's block and call build.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFunctionDefinitionVersionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val versions: List<VersionInformation>? = builder.versions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListFunctionDefinitionVersionsResponse =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionDefinitionVersionsResponse(")
        append("nextToken=$nextToken,")
        append("versions=$versions")
        append(")")
    }

    /**
     * Hashes nextToken first and then versions, which is the same field order that equals and
     * toString use. Null counts as 0.
     */
    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (versions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionDefinitionVersionsResponse

        if (nextToken != other.nextToken) return false
        if (versions != other.versions) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListFunctionDefinitionVersionsResponse =
        Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var versions: List<VersionInformation>? = null

        @PublishedApi
        internal constructor()

        // Copies the list reference, not its elements, so a copy and its source share the same
        // versions list unless the block assigns a new one.
        @PublishedApi
        internal constructor(x: ListFunctionDefinitionVersionsResponse) : this() {
            this.nextToken = x.nextToken
            this.versions = x.versions
        }

        @PublishedApi
        internal fun build(): ListFunctionDefinitionVersionsResponse = ListFunctionDefinitionVersionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
