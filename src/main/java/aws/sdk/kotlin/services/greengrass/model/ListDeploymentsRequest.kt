/*
 * Carries the inputs for listing deployments: a group id, an optional page size held as a string,
 * and a paging token, all nullable. The companion invoke and copy both run a caller block on a
 * Builder and then build. The builder's secondary constructor pre-fills it from an existing
 * request, so copy changes only the fields the block sets. correctErrors returns the builder with
 * no field changed.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDeploymentsRequest private constructor(builder: Builder) {
    public val groupId: kotlin.String? = builder.groupId
    public val maxResults: kotlin.String? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListDeploymentsRequest(")
        append("groupId=$groupId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, with each null counting as 0. With only nextToken set,
        // the hash is 31*(31*0+0)+nextToken.hashCode(), which equals nextToken.hashCode().
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDeploymentsRequest

        if (groupId != other.groupId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListDeploymentsRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDeploymentsRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var groupId: kotlin.String? = null
        public var maxResults: kotlin.String? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListDeploymentsRequest) : this() {
            this.groupId = x.groupId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDeploymentsRequest = ListDeploymentsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
