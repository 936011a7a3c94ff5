/*
 * Carries three optional strings describing a group's certificate authority, assembled through a
 * Builder. The companion invoke and copy both run a caller lambda on a Builder and then call
 * build(), which passes the Builder to the private constructor so each val is read from it once.
 * The Builder's copying constructor is what lets copy start from the current values. equals,
 * hashCode and toString all walk the same three fields in declaration order.
 */
package aws.sdk.kotlin.services.greengrass.model

public class GetGroupCertificateAuthorityResponse private constructor(builder: Builder) {
    /**
     * The ARN of the certificate authority for the Greengrass group.
     */
    public val groupCertificateAuthorityArn: kotlin.String? = builder.groupCertificateAuthorityArn
    /**
     * The ID of the certificate authority for the Greengrass group.
     */
    public val groupCertificateAuthorityId: kotlin.String? = builder.groupCertificateAuthorityId
    /**
     * The PEM encoded certificate for the Greengrass group.
     */
    public val pemEncodedCertificate: kotlin.String? = builder.pemEncodedCertificate
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetGroupCertificateAuthorityResponse = Builder().apply(block).build()
    }
    /**
     * Prints every field, including the full PEM text, inside parentheses, with a comma after each
     * field but the last.
     */
    override fun toString(): kotlin.String =  buildString {
        append("GetGroupCertificateAuthorityResponse(")
        append("groupCertificateAuthorityArn=$groupCertificateAuthorityArn,")
        append("groupCertificateAuthorityId=$groupCertificateAuthorityId,")
        append("pemEncodedCertificate=$pemEncodedCertificate")
        append(")")
    }

    /**
     * Starts from the first field's hash, then for each later field multiplies by 31 and adds that
     * field's hash, with null counted as 0; with all three fields null the result is 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = groupCertificateAuthorityArn?.hashCode() ?: 0
        result = 31 * result + (groupCertificateAuthorityId?.hashCode() ?: 0)
        result = 31 * result + (pemEncodedCertificate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Uses exact runtime class comparison, so only instances of this same class can be equal.
        if (other == null || this::class != other::class) return false

        other as GetGroupCertificateAuthorityResponse

        if (groupCertificateAuthorityArn != other.groupCertificateAuthorityArn) return false
        if (groupCertificateAuthorityId != other.groupCertificateAuthorityId) return false
        if (pemEncodedCertificate != other.pemEncodedCertificate) return false

        return true
    }

    /**
     * Fields the block leaves unset keep the values copied from this instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetGroupCertificateAuthorityResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the certificate authority for the Greengrass group.
         */
        public var groupCertificateAuthorityArn: kotlin.String? = null
        /**
         * The ID of the certificate authority for the Greengrass group.
         */
        public var groupCertificateAuthorityId: kotlin.String? = null
        /**
         * The PEM encoded certificate for the Greengrass group.
         */
        public var pemEncodedCertificate: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.greengrass.model.GetGroupCertificateAuthorityResponse) : this() {
            this.groupCertificateAuthorityArn = x.groupCertificateAuthorityArn
            this.groupCertificateAuthorityId = x.groupCertificateAuthorityId
            this.pemEncodedCertificate = x.pemEncodedCertificate
        }

        @PublishedApi
        internal fun build(): GetGroupCertificateAuthorityResponse = GetGroupCertificateAuthorityResponse(this)

        // Returns the same builder without changing any field.
        internal fun correctErrors(): Builder {
            return this
        }
    }

}
