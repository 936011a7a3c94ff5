package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for the certificate expiry configuration of a group.
 */
public class GetGroupCertificateConfigurationRequest private constructor(builder: Builder) {
    /** The ID of the Greengrass group. */
    public val groupId: String? = builder.groupId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetGroupCertificateConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the Greengrass group. */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetGroupCertificateConfigurationRequest = GetGroupCertificateConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
