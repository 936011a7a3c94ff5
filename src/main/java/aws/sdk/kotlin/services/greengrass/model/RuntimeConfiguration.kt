/*
 * Holds an optional telemetry configuration, taken once from a Builder into a read-only property;
 * there is no companion invoke, and the Builder's constructor and build are internal, so instances
 * are made inside this module.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Runtime configuration for a thing.
 */
public class RuntimeConfiguration private constructor(builder: Builder) {
    /** Configuration for telemetry service. */
    public val telemetryConfiguration: TelemetryConfiguration? = builder.telemetryConfiguration

    @SdkDsl
    public class Builder {
        /** Configuration for telemetry service. */
        public var telemetryConfiguration: TelemetryConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RuntimeConfiguration = RuntimeConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
