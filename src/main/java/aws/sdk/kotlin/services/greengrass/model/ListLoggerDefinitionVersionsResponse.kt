package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a logger definition's versions.
 */
public class ListLoggerDefinitionVersionsResponse private constructor(builder: Builder) {
    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    /** Information about a version. */
    public val versions: List<VersionInformation>? = builder.versions

    @SdkDsl
    public class Builder {
        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        /** Information about a version. */
        public var versions: List<VersionInformation>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListLoggerDefinitionVersionsResponse = ListLoggerDefinitionVersionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
