package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to list the versions of a logger definition.
 */
public class ListLoggerDefinitionVersionsRequest private constructor(builder: Builder) {
    /** The ID of the logger definition. */
    public val loggerDefinitionId: String? = builder.loggerDefinitionId

    /** The maximum number of results to be returned per request. */
    public val maxResults: String? = builder.maxResults

    /** The token for the next set of results, or null to start from the beginning. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListLoggerDefinitionVersionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the logger definition. */
        public var loggerDefinitionId: String? = null

        /** The maximum number of results to be returned per request. */
        public var maxResults: String? = null

        /** The token for the next set of results, or null to start from the beginning. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListLoggerDefinitionVersionsRequest = ListLoggerDefinitionVersionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
