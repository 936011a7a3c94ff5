package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The certificate expiry configuration of a group.
 */
public class GetGroupCertificateConfigurationResponse private constructor(builder: Builder) {
    /** The amount of time remaining before the certificate authority expires, in milliseconds. */
    public val certificateAuthorityExpiryInMilliseconds: String? = builder.certificateAuthorityExpiryInMilliseconds

    /** The amount of time remaining before the certificate expires, in milliseconds. */
    public val certificateExpiryInMilliseconds: String? = builder.certificateExpiryInMilliseconds

    /** The ID of the group certificate configuration. */
    public val groupId: String? = builder.groupId

    @SdkDsl
    public class Builder {
        /** The amount of time remaining before the certificate authority expires, in milliseconds. */
        public var certificateAuthorityExpiryInMilliseconds: String? = null

        /** The amount of time remaining before the certificate expires, in milliseconds. */
        public var certificateExpiryInMilliseconds: String? = null

        /** The ID of the group certificate configuration. */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetGroupCertificateConfigurationResponse = GetGroupCertificateConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
