package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one page of a group's versions. nextToken picks up where an earlier page stopped.
 */
public class ListGroupVersionsRequest private constructor(builder: Builder) {
    /**
     * The ID of the Greengrass group.
     */
    public val groupId: String? = builder.groupId
    /**
     * The maximum number of results to be returned per request.
     */
    public val maxResults: String? = builder.maxResults
    /**
     * The token for the next set of results, or ''null'' if there are no additional results.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * Prints every field as is, with a comma between fields and none after the last.
     */
    override fun toString(): String = buildString {
        append("ListGroupVersionsRequest(")
        append("groupId=$groupId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Fields are folded in declaration order with multiplier 31, so reordering changes the hash.
     * With every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (maxResults.hashCode())
        result = 31 * result + (nextToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListGroupVersionsRequest

        if (groupId != other.groupId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Setting only a new nextToken keeps groupId and maxResults, so later pages ask about the same
     * group with the same page size.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListGroupVersionsRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListGroupVersionsRequest = Builder().apply(block).build()
    }
    /**
     * maxResults is text, not a number. This builder neither parses nor range-checks it, so any
     * string is kept as given.
     */
    @SdkDsl
    public class Builder {
        /**
         * The ID of the Greengrass group.
         */
        public var groupId: String? = null
        /**
         * The maximum number of results to be returned per request.
         */
        public var maxResults: String? = null
        /**
         * The token for the next set of results, or ''null'' if there are no additional results.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListGroupVersionsRequest) : this() {
            this.groupId = x.groupId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListGroupVersionsRequest = ListGroupVersionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
