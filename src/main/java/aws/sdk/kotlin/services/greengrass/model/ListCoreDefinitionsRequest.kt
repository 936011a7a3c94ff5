/*
 * Carries the paging inputs for listing core definitions: an optional page size, held as a string,
 * and an optional token from an earlier response. Callers build it with the companion invoke,
 * whose block sets builder fields, and any field left unset stays null. copy seeds a builder from
 * this instance, lets the block override fields, and builds a new instance, leaving the original
 * unchanged.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCoreDefinitionsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.String? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListCoreDefinitionsRequest(")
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
        // Comparing exact runtime classes makes an object of any other type unequal even if its
        // fields match, and it means the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as ListCoreDefinitionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListCoreDefinitionsRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCoreDefinitionsRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.String? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListCoreDefinitionsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCoreDefinitionsRequest = ListCoreDefinitionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
