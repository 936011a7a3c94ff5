/*
 * Describes a request to list function definitions, carrying a page size held as text and a
 * continuation token. The companion invoke and copy both run a configuration block on a Builder
 * and then call build, so the private constructor is reached only through Builder. The result
 * cannot be changed; changes go through copy, which builds a new object and leaves the source as
 * it was.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFunctionDefinitionsRequest private constructor(builder: Builder) {
    public val maxResults: String? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListFunctionDefinitionsRequest =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionDefinitionsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an object of any other type is never equal,
        // even if it exposes the same fields.
        if (other == null || this::class != other::class) return false

        other as ListFunctionDefinitionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListFunctionDefinitionsRequest =
        Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionDefinitionsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListFunctionDefinitionsRequest = ListFunctionDefinitionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
