/*
 * Wraps an optional list of group certificate authority properties in an immutable object built
 * through its nested Builder. The companion invoke applies a block to a fresh Builder, and copy
 * starts from this instance's values instead. Both then call build, which reads the builder's list
 * into the field. Equality and hashing depend only on that list.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListGroupCertificateAuthoritiesResponse private constructor(builder: Builder) {
    /**
     * Null and an empty list count as different values: equals reports them unequal, and hashCode
     * gives 0 for null but 1 for an empty list.
     */
    public val groupCertificateAuthorities: List<GroupCertificateAuthorityProperties>? = builder.groupCertificateAuthorities

    override fun toString(): String = buildString {
        append("ListGroupCertificateAuthoritiesResponse(")
        append("groupCertificateAuthorities=$groupCertificateAuthorities")
        append(")")
    }

    override fun hashCode(): Int {
        var result = groupCertificateAuthorities.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListGroupCertificateAuthoritiesResponse

        // List equality compares elements pairwise in order, so the same entries in a different
        // order are unequal.
        if (groupCertificateAuthorities != other.groupCertificateAuthorities) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListGroupCertificateAuthoritiesResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListGroupCertificateAuthoritiesResponse = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        public var groupCertificateAuthorities: List<GroupCertificateAuthorityProperties>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListGroupCertificateAuthoritiesResponse) : this() {
            this.groupCertificateAuthorities = x.groupCertificateAuthorities
        }

        @PublishedApi
        internal fun build(): ListGroupCertificateAuthoritiesResponse = ListGroupCertificateAuthoritiesResponse(this)

        /**
         * Returns the builder unchanged, leaving a null list as null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
