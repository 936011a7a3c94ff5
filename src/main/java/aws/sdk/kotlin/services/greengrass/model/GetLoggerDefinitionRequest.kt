package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to read a logger definition.
 */
public class GetLoggerDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the logger definition. */
    public val loggerDefinitionId: String? = builder.loggerDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetLoggerDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the logger definition. */
        public var loggerDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetLoggerDefinitionRequest = GetLoggerDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
