package aws.sdk.kotlin.services.greengrass.model

/**
 * The encoding of a function's input payload: binary or JSON.
 */
public sealed class EncodingType {
    public abstract val value: kotlin.String

    public object Binary : EncodingType() {
        override val value: kotlin.String = "binary"

        override fun toString(): kotlin.String = "Binary"
    }

    public object Json : EncodingType() {
        override val value: kotlin.String = "json"

        override fun toString(): kotlin.String = "Json"
    }

    public data class SdkUnknown(override val value: kotlin.String) : EncodingType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [EncodingType] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): EncodingType = when (value) {
            "binary" -> Binary
            "json" -> Json
            else -> SdkUnknown(value)
        }
    }
}
