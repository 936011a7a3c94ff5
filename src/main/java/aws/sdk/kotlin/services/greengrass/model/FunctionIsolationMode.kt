package aws.sdk.kotlin.services.greengrass.model

/**
 * Whether a function runs in a container or as a plain process.
 */
public sealed class FunctionIsolationMode {
    public abstract val value: kotlin.String

    public object GreengrassContainer : FunctionIsolationMode() {
        override val value: kotlin.String = "GreengrassContainer"

        override fun toString(): kotlin.String = "GreengrassContainer"
    }

    public object NoContainer : FunctionIsolationMode() {
        override val value: kotlin.String = "NoContainer"

        override fun toString(): kotlin.String = "NoContainer"
    }

    public data class SdkUnknown(override val value: kotlin.String) : FunctionIsolationMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [FunctionIsolationMode] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): FunctionIsolationMode = when (value) {
            "GreengrassContainer" -> GreengrassContainer
            "NoContainer" -> NoContainer
            else -> SdkUnknown(value)
        }
    }
}
