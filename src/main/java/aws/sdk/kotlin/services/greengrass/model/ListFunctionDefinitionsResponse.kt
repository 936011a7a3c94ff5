package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable result of one listing page. Instances come only from invoke or copy, because the
 * constructor is private.
 */
public class ListFunctionDefinitionsResponse private constructor(builder: Builder) {
    /**
     * Information about a function definition version.
     */
    public val definitions: List<DefinitionInformation>? = builder.definitions
    /**
     * The token for the next set of results, or ''null'' if there are no additional results.
     */
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListFunctionDefinitionsResponse(")
        append("definitions=$definitions,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Kotlin's nullable hashCode gives 0 for null, so with both fields null the result is 31 * 0 +
     * 0 = 0.
     */
    override fun hashCode(): Int {
        var result = definitions.hashCode()
        result = 31 * result + (nextToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListFunctionDefinitionsResponse

        if (definitions != other.definitions) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this instance's values, and the block overrides only what it sets. The
     * definitions list reference is shared, not copied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListFunctionDefinitionsResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListFunctionDefinitionsResponse = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * Information about a function definition version.
         */
        public var definitions: List<DefinitionInformation>? = null
        /**
         * The token for the next set of results, or ''null'' if there are no additional results.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionDefinitionsResponse) : this() {
            this.definitions = x.definitions
            this.nextToken = x.nextToken
        }

        /**
         * PublishedApi lets the public inline invoke and copy call this internal builder.
         */
        @PublishedApi
        internal fun build(): ListFunctionDefinitionsResponse = ListFunctionDefinitionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
