package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a certificate authority for a group, as a list of them gives it.
 */
public class GroupCertificateAuthorityProperties private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GroupCertificateAuthorityProperties = GroupCertificateAuthorityProperties(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
