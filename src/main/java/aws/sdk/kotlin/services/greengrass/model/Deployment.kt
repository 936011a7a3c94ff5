package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a deployment of a group.
 */
public class Deployment private constructor(builder: Builder) {
    /** The time when the deployment was created. */
    public val createdAt: String? = builder.createdAt

    /** The ARN of the deployment. */
    public val deploymentArn: String? = builder.deploymentArn

    /** The ID of the deployment. */
    public val deploymentId: String? = builder.deploymentId

    /** The type of the deployment. */
    public val deploymentType: DeploymentType? = builder.deploymentType

    /** The ARN of the group for this deployment. */
    public val groupArn: String? = builder.groupArn

    @SdkDsl
    public class Builder {
        /** The time when the deployment was created. */
        public var createdAt: String? = null

        /** The ARN of the deployment. */
        public var deploymentArn: String? = null

        /** The ID of the deployment. */
        public var deploymentId: String? = null

        /** The type of the deployment. */
        public var deploymentType: DeploymentType? = null

        /** The ARN of the group for this deployment. */
        public var groupArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Deployment = Deployment(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
