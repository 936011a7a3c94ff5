package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One version of a logger definition, with its loggers.
 */
public class GetLoggerDefinitionVersionResponse private constructor(builder: Builder) {
    /** The ARN of the logger definition version. */
    public val arn: String? = builder.arn

    /** The time, in milliseconds since the epoch, when the logger definition version was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** Information about the logger definition version. */
    public val definition: LoggerDefinitionVersion? = builder.definition

    /** The ID of the logger definition version. */
    public val id: String? = builder.id

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    /** The version of the logger definition version. */
    public val version: String? = builder.version

    @SdkDsl
    public class Builder {
        /** The ARN of the logger definition version. */
        public var arn: String? = null

        /** The time, in milliseconds since the epoch, when the logger definition version was created. */
        public var creationTimestamp: String? = null

        /** Information about the logger definition version. */
        public var definition: LoggerDefinitionVersion? = null

        /** The ID of the logger definition version. */
        public var id: String? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        /** The version of the logger definition version. */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetLoggerDefinitionVersionResponse = GetLoggerDefinitionVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
