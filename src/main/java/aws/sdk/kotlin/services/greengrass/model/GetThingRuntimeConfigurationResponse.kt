package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The runtime configuration of a thing.
 */
public class GetThingRuntimeConfigurationResponse private constructor(builder: Builder) {
    /** Runtime configuration for a thing. */
    public val runtimeConfiguration: RuntimeConfiguration? = builder.runtimeConfiguration

    @SdkDsl
    public class Builder {
        /** Runtime configuration for a thing. */
        public var runtimeConfiguration: RuntimeConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetThingRuntimeConfigurationResponse = GetThingRuntimeConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
