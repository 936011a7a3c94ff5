package aws.sdk.kotlin.services.greengrass.model

/**
 * Whether the configuration a device reports matches the desired configuration.
 */
public sealed class ConfigurationSyncStatus {
    public abstract val value: kotlin.String

    public object InSync : ConfigurationSyncStatus() {
        override val value: kotlin.String = "InSync"

        override fun toString(): kotlin.String = "InSync"
    }

    public object OutOfSync : ConfigurationSyncStatus() {
        override val value: kotlin.String = "OutOfSync"

        override fun toString(): kotlin.String = "OutOfSync"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConfigurationSyncStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [ConfigurationSyncStatus] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): ConfigurationSyncStatus = when (value) {
            "InSync" -> InSync
            "OutOfSync" -> OutOfSync
            else -> SdkUnknown(value)
        }
    }
}
