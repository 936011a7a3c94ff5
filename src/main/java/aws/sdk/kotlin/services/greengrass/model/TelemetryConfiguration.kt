package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configuration settings for running telemetry.
 */
public class TelemetryConfiguration private constructor(builder: Builder) {
    /** Synchronization status of the device-reported configuration with the desired configuration. */
    public val configurationSyncStatus: ConfigurationSyncStatus? = builder.configurationSyncStatus

    /** Configure telemetry to be on or off. */
    public val telemetry: Telemetry? = builder.telemetry

    @SdkDsl
    public class Builder {
        /** Synchronization status of the device-reported configuration with the desired configuration. */
        public var configurationSyncStatus: ConfigurationSyncStatus? = null

        /** Configure telemetry to be on or off. */
        public var telemetry: Telemetry? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TelemetryConfiguration = TelemetryConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
