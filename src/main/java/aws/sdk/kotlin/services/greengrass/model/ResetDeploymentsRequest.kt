package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to reset a group's deployments.
 */
public class ResetDeploymentsRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** If true, performs a best-effort only core reset. */
    public val force: Boolean? = builder.force

    /** The ID of the Greengrass group. */
    public val groupId: String? = builder.groupId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResetDeploymentsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** If true, performs a best-effort only core reset. */
        public var force: Boolean? = null

        /** The ID of the Greengrass group. */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResetDeploymentsRequest = ResetDeploymentsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
