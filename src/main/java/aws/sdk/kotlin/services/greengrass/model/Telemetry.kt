package aws.sdk.kotlin.services.greengrass.model

/**
 * Whether telemetry is on or off.
 */
public sealed class Telemetry {
    public abstract val value: kotlin.String

    public object Off : Telemetry() {
        override val value: kotlin.String = "Off"

        override fun toString(): kotlin.String = "Off"
    }

    public object On : Telemetry() {
        override val value: kotlin.String = "On"

        override fun toString(): kotlin.String = "On"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Telemetry() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [Telemetry] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): Telemetry = when (value) {
            "Off" -> Off
            "On" -> On
            else -> SdkUnknown(value)
        }
    }
}
