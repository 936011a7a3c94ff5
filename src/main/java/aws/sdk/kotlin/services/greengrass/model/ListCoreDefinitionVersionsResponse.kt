/*
 * Holds one page of results from listing core definition versions: a list of version entries and a
 * token for fetching the next page. Instances are made only through the nested Builder. The
 * companion invoke starts from an empty builder, while copy starts from one seeded with an
 * existing instance. Both run a caller block on the builder and then call build, which reads the
 * builder's fields once into read-only properties. Equality, hashing and the string form all use
 * the same two fields.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCoreDefinitionVersionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    public val versions: List<aws.sdk.kotlin.services.greengrass.model.VersionInformation>? = builder.versions

    override fun toString(): String = buildString {
        append("ListCoreDefinitionVersionsResponse(")
        append("nextToken=$nextToken,")
        append("versions=$versions")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with both fields null hashes to 0. One with
        // only versions set hashes to 31*0 + versions.hashCode().
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (versions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCoreDefinitionVersionsResponse

        if (nextToken != other.nextToken) return false
        if (versions != other.versions) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListCoreDefinitionVersionsResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCoreDefinitionVersionsResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var versions: List<aws.sdk.kotlin.services.greengrass.model.VersionInformation>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListCoreDefinitionVersionsResponse) : this() {
            this.nextToken = x.nextToken
            this.versions = x.versions
        }

        @PublishedApi
        internal fun build(): ListCoreDefinitionVersionsResponse = ListCoreDefinitionVersionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
