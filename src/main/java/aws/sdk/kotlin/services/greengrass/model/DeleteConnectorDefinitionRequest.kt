package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to delete a connector definition.
 */
public class DeleteConnectorDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the connector definition. */
    public val connectorDefinitionId: String? = builder.connectorDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteConnectorDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the connector definition. */
        public var connectorDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteConnectorDefinitionRequest = DeleteConnectorDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
