package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The bulk deployment that was started.
 */
public class StartBulkDeploymentResponse private constructor(builder: Builder) {
    /** The ARN of the bulk deployment. */
    public val bulkDeploymentArn: String? = builder.bulkDeploymentArn

    /** The ID of the bulk deployment. */
    public val bulkDeploymentId: String? = builder.bulkDeploymentId

    @SdkDsl
    public class Builder {
        /** The ARN of the bulk deployment. */
        public var bulkDeploymentArn: String? = null

        /** The ID of the bulk deployment. */
        public var bulkDeploymentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartBulkDeploymentResponse = StartBulkDeploymentResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
