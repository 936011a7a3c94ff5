/*
 * Empty reply to a device definition delete; only the internal Builder can create it.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The empty answer to a deleted device definition.
 */
public class DeleteDeviceDefinitionResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDeviceDefinitionResponse = DeleteDeviceDefinitionResponse(this)

        /**
         * Returns this builder unchanged, as no fields exist to correct.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
