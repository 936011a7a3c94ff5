package aws.sdk.kotlin.services.greengrass.model

/**
 * The piece of software on the core that an update job updates.
 */
public sealed class SoftwareToUpdate {
    public abstract val value: kotlin.String

    public object Core : SoftwareToUpdate() {
        override val value: kotlin.String = "core"

        override fun toString(): kotlin.String = "Core"
    }

    public object OtaAgent : SoftwareToUpdate() {
        override val value: kotlin.String = "ota_agent"

        override fun toString(): kotlin.String = "OtaAgent"
    }

    public data class SdkUnknown(override val value: kotlin.String) : SoftwareToUpdate() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [SoftwareToUpdate] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): SoftwareToUpdate = when (value) {
            "core" -> Core
            "ota_agent" -> OtaAgent
            else -> SdkUnknown(value)
        }
    }
}
