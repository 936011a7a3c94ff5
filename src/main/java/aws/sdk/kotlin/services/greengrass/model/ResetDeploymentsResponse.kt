package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The deployment that resets a group's deployments.
 */
public class ResetDeploymentsResponse private constructor(builder: Builder) {
    /** The ARN of the deployment. */
    public val deploymentArn: String? = builder.deploymentArn

    /** The ID of the deployment. */
    public val deploymentId: String? = builder.deploymentId

    @SdkDsl
    public class Builder {
        /** The ARN of the deployment. */
        public var deploymentArn: String? = null

        /** The ID of the deployment. */
        public var deploymentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResetDeploymentsResponse = ResetDeploymentsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
