package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a group's deployments.
 */
public class ListDeploymentsResponse private constructor(builder: Builder) {
    /** A list of deployments for the requested groups. */
    public val deployments: List<Deployment>? = builder.deployments

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /** A list of deployments for the requested groups. */
        public var deployments: List<Deployment>? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDeploymentsResponse = ListDeploymentsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
