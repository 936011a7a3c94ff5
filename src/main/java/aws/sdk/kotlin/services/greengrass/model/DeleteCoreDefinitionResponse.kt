package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The answer to a deleted core definition; it holds nothing.
 */
public class DeleteCoreDefinitionResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteCoreDefinitionResponse = DeleteCoreDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
