package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of bulk deployments.
 */
public class ListBulkDeploymentsResponse private constructor(builder: Builder) {
    /** A list of bulk deployments. */
    public val bulkDeployments: List<BulkDeployment>? = builder.bulkDeployments

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /** A list of bulk deployments. */
        public var bulkDeployments: List<BulkDeployment>? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListBulkDeploymentsResponse = ListBulkDeploymentsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
