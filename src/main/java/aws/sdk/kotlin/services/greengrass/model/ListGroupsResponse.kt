package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of groups.
 */
public class ListGroupsResponse private constructor(builder: Builder) {
    /** Information about a group. */
    public val groups: List<GroupInformation>? = builder.groups

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /** Information about a group. */
        public var groups: List<GroupInformation>? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListGroupsResponse = ListGroupsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
