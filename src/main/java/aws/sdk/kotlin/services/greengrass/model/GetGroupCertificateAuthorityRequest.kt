/*
 * Holds a group ID and a certificate authority ID as an immutable value assembled through a
 * mutable Builder. Callers set Builder fields in a lambda given to the companion invoke or to
 * copy, and build() hands the Builder to the private constructor, which reads each field once.
 * equals, hashCode and toString cover both fields in the same order.
 */
package aws.sdk.kotlin.services.greengrass.model

public class GetGroupCertificateAuthorityRequest private constructor(builder: Builder) {
    /**
     * The ID of the certificate authority associated to the Greengrass group.
     */
    public val certificateAuthorityId: kotlin.String? = builder.certificateAuthorityId
    /**
     * The ID of the Greengrass group.
     */
    public val groupId: kotlin.String? = builder.groupId
    public companion object {
        /**
         * The new Builder starts with both fields null, so a block that sets nothing yields a
         * request whose fields are both null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetGroupCertificateAuthorityRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String =  buildString {
        append("GetGroupCertificateAuthorityRequest(")
        append("certificateAuthorityId=$certificateAuthorityId,")
        append("groupId=$groupId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields count as 0, so with both fields null the result is 31 * 0 + 0 = 0.
        var result = certificateAuthorityId?.hashCode() ?: 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check means an instance of any other
        // class never equals this one.
        if (other == null || this::class != other::class) return false

        other as GetGroupCertificateAuthorityRequest

        if (certificateAuthorityId != other.certificateAuthorityId) return false
        if (groupId != other.groupId) return false

        return true
    }

    /**
     * The Builder is preloaded from this instance, so the block only sets fields that should
     * differ; the default empty block gives a new instance equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetGroupCertificateAuthorityRequest = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the certificate authority associated to the Greengrass group.
         */
        public var certificateAuthorityId: kotlin.String? = null
        /**
         * The ID of the Greengrass group.
         */
        public var groupId: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateAuthorityRequest) : this() {
            this.certificateAuthorityId = x.certificateAuthorityId
            this.groupId = x.groupId
        }

        @PublishedApi
        internal fun build(): GetGroupCertificateAuthorityRequest = GetGroupCertificateAuthorityRequest(this)

        // Returns the same builder and changes no field.
        internal fun correctErrors(): Builder {
            return this
        }
    }

}
