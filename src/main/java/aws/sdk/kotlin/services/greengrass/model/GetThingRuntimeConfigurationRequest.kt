/*
 * Holds the thing name for a runtime-configuration request; the value is set on the Builder and
 * fixed once the request is built.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for the runtime configuration of a thing.
 */
public class GetThingRuntimeConfigurationRequest private constructor(builder: Builder) {
    /** The thing name. */
    public val thingName: String? = builder.thingName

    public companion object {
        /**
         * Lets callers write GetThingRuntimeConfigurationRequest { thingName = ... }: a new
         * Builder runs the block, then build copies its field.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetThingRuntimeConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The thing name. */
        public var thingName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetThingRuntimeConfigurationRequest = GetThingRuntimeConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
