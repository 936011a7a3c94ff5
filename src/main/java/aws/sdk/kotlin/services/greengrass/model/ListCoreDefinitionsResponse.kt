/*
 * Holds one page of core definition summaries plus the token that points at the next page, when
 * there is one. Values come only from the Builder: build passes the builder to the private
 * constructor, which reads each field once. Later changes to the builder therefore do not reach
 * the built instance's properties, though the list reference itself is shared. toString, equals
 * and hashCode cover both fields in the same order.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListCoreDefinitionsResponse private constructor(builder: Builder) {
    public val definitions: List<aws.sdk.kotlin.services.greengrass.model.DefinitionInformation>? = builder.definitions
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListCoreDefinitionsResponse(")
        append("definitions=$definitions,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = definitions?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCoreDefinitionsResponse

        if (definitions != other.definitions) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block, this returns a new instance that is equal to this one but is
     * not the same object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListCoreDefinitionsResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListCoreDefinitionsResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var definitions: List<aws.sdk.kotlin.services.greengrass.model.DefinitionInformation>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListCoreDefinitionsResponse) : this() {
            // The same list reference is assigned rather than a copy, so the seeded builder starts
            // with identical values.
            this.definitions = x.definitions
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListCoreDefinitionsResponse = ListCoreDefinitionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
