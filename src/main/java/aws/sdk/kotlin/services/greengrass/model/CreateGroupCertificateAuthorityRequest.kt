package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to make a new certificate authority for a group.
 */
public class CreateGroupCertificateAuthorityRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ID of the Greengrass group. */
    public val groupId: String? = builder.groupId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateGroupCertificateAuthorityRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The ID of the Greengrass group. */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGroupCertificateAuthorityRequest = CreateGroupCertificateAuthorityRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
