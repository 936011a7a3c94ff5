package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one page of bulk deployments.
 */
public class ListBulkDeploymentsRequest private constructor(builder: Builder) {
    /** The maximum number of results to be returned per request. */
    public val maxResults: String? = builder.maxResults

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListBulkDeploymentsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The maximum number of results to be returned per request. */
        public var maxResults: String? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListBulkDeploymentsRequest = ListBulkDeploymentsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
