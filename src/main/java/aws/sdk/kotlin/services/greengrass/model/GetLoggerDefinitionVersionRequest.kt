package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to read one version of a logger definition.
 */
public class GetLoggerDefinitionVersionRequest private constructor(builder: Builder) {
    /** The ID of the logger definition. */
    public val loggerDefinitionId: String? = builder.loggerDefinitionId

    /** The ID of the logger definition version. */
    public val loggerDefinitionVersionId: String? = builder.loggerDefinitionVersionId

    /** The token for the next set of results, or null to start from the beginning. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetLoggerDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the logger definition. */
        public var loggerDefinitionId: String? = null

        /** The ID of the logger definition version. */
        public var loggerDefinitionVersionId: String? = null

        /** The token for the next set of results, or null to start from the beginning. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetLoggerDefinitionVersionRequest = GetLoggerDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
