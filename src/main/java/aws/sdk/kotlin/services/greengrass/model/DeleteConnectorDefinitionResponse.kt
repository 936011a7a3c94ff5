package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service's answer to a deleted connector definition; it carries no fields.
 */
public class DeleteConnectorDefinitionResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteConnectorDefinitionResponse = DeleteConnectorDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
