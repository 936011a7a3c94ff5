package aws.sdk.kotlin.services.greengrass.model

/**
 * The access a resource is given: read-only or read-write.
 */
public sealed class Permission {
    public abstract val value: kotlin.String

    public object Ro : Permission() {
        override val value: kotlin.String = "ro"

        override fun toString(): kotlin.String = "Ro"
    }

    public object Rw : Permission() {
        override val value: kotlin.String = "rw"

        override fun toString(): kotlin.String = "Rw"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Permission() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [Permission] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): Permission = when (value) {
            "ro" -> Ro
            "rw" -> Rw
            else -> SdkUnknown(value)
        }
    }
}
