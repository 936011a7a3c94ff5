/*
 * Holds an immutable result with a list of device definition entries and a continuation token,
 * built only through the nested Builder. The companion invoke runs a configuration block on a
 * fresh Builder and then calls build, while copy fills a Builder from an existing instance before
 * applying the block. Equality, hashing and toString all cover both fields.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDeviceDefinitionsResponse private constructor(builder: Builder) {
    public val definitions: List<DefinitionInformation>? = builder.definitions
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListDeviceDefinitionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDeviceDefinitionsResponse(")
        append("definitions=$definitions,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Combines the field hashes with the multiplier 31 and counts null as 0. For example, with
     * both fields null the result is 0, and with only nextToken set it equals that string's hash.
     */
    override fun hashCode(): Int {
        var result = definitions?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDeviceDefinitionsResponse

        if (definitions != other.definitions) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListDeviceDefinitionsResponse =
        Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var definitions: List<DefinitionInformation>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDeviceDefinitionsResponse) : this() {
            this.definitions = x.definitions
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDeviceDefinitionsResponse = ListDeviceDefinitionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
