/*
 * Describes a request for the versions of one function definition, carrying the definition's id, a
 * page size held as text and a continuation token. Instances are made only from the nested
 * Builder, either fresh through the companion invoke or filled from an existing request through
 * copy, and cannot be changed afterwards. Value equality, hashing and toString each use all three
 * fields in the same order.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFunctionDefinitionVersionsRequest private constructor(builder: Builder) {
    public val functionDefinitionId: String? = builder.functionDefinitionId
    public val maxResults: String? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListFunctionDefinitionVersionsRequest =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionDefinitionVersionsRequest(")
        append("functionDefinitionId=$functionDefinitionId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Folds the three hashes from left to right as 31 * previous + next, counting null as 0, so
     * two requests that are equal under equals always give the same hash.
     */
    override fun hashCode(): Int {
        var result = functionDefinitionId?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionDefinitionVersionsRequest

        if (functionDefinitionId != other.functionDefinitionId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListFunctionDefinitionVersionsRequest =
        Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionDefinitionId: String? = null
        public var maxResults: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        // Fills every field from the given request, so copy can change some fields while the rest
        // keep their old values.
        @PublishedApi
        internal constructor(x: ListFunctionDefinitionVersionsRequest) : this() {
            this.functionDefinitionId = x.functionDefinitionId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListFunctionDefinitionVersionsRequest = ListFunctionDefinitionVersionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
