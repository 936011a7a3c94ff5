package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to create a logger definition, with an optional initial version.
 */
public class CreateLoggerDefinitionRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** Information about the initial version of the logger definition. */
    public val initialVersion: LoggerDefinitionVersion? = builder.initialVersion

    /** The name of the logger definition. */
    public val name: String? = builder.name

    /** Tag(s) to add to the new resource. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateLoggerDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** Information about the initial version of the logger definition. */
        public var initialVersion: LoggerDefinitionVersion? = null

        /** The name of the logger definition. */
        public var name: String? = null

        /** Tag(s) to add to the new resource. */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateLoggerDefinitionRequest = CreateLoggerDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
