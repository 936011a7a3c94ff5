/*
 * Holds a request with one optional group ID, built only through its nested Builder. Callers
 * create it with the companion invoke and a builder block, or derive a variant with copy, which
 * seeds a Builder from this instance, applies the block and builds. Equality and hash depend
 * solely on groupId.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListGroupCertificateAuthoritiesRequest private constructor(builder: Builder) {
    /**
     * The ID of the Greengrass group.
     */
    public val groupId: String? = builder.groupId

    override fun toString(): String = buildString {
        append("ListGroupCertificateAuthoritiesRequest(")
        append("groupId=$groupId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null groupId hashes to 0 through Kotlin's nullable hashCode extension, so an unset ID
        // never throws here.
        var result = groupId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ListGroupCertificateAuthoritiesRequest

        if (groupId != other.groupId) return false

        return true
    }

    /**
     * With the default empty block, copy returns a distinct instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListGroupCertificateAuthoritiesRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListGroupCertificateAuthoritiesRequest = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * The ID of the Greengrass group.
         */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListGroupCertificateAuthoritiesRequest) : this() {
            this.groupId = x.groupId
        }

        @PublishedApi
        internal fun build(): ListGroupCertificateAuthoritiesRequest = ListGroupCertificateAuthoritiesRequest(this)

        /**
         * Returns the builder unchanged, since no field here needs a default filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
