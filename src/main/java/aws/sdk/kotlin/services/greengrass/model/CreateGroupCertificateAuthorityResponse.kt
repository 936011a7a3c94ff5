package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The certificate authority made for the group.
 */
public class CreateGroupCertificateAuthorityResponse private constructor(builder: Builder) {
    /** The ARN of the group certificate authority. */
    public val groupCertificateAuthorityArn: String? = builder.groupCertificateAuthorityArn

    @SdkDsl
    public class Builder {
        /** The ARN of the group certificate authority. */
        public var groupCertificateAuthorityArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGroupCertificateAuthorityResponse = CreateGroupCertificateAuthorityResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
