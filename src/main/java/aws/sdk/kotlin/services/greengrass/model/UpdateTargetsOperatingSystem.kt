/*
 * Represents the operating system of the cores an update job targets as four singleton objects
 * plus an SdkUnknown fallback, converted from and to the wire string by fromValue and value.
 */
package aws.sdk.kotlin.services.greengrass.model

/**
 * The operating system of the cores that an update job targets.
 */
public sealed class UpdateTargetsOperatingSystem {
    /**
     * This is the wire string in lower case with underscores: AmazonLinux.value is "amazon_linux"
     * but its toString() is "AmazonLinux".
     */
    public abstract val value: kotlin.String

    public object AmazonLinux : UpdateTargetsOperatingSystem() {
        override val value: kotlin.String = "amazon_linux"

        override fun toString(): kotlin.String = "AmazonLinux"
    }

    public object Openwrt : UpdateTargetsOperatingSystem() {
        override val value: kotlin.String = "openwrt"

        override fun toString(): kotlin.String = "Openwrt"
    }

    public object Raspbian : UpdateTargetsOperatingSystem() {
        override val value: kotlin.String = "raspbian"

        override fun toString(): kotlin.String = "Raspbian"
    }

    public object Ubuntu : UpdateTargetsOperatingSystem() {
        override val value: kotlin.String = "ubuntu"

        override fun toString(): kotlin.String = "Ubuntu"
    }

    /**
     * Keeps any unmatched string as given; data class equality compares that string.
     */
    public data class SdkUnknown(override val value: kotlin.String) : UpdateTargetsOperatingSystem() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * Only exact matches give a known object: "ubuntu" gives Ubuntu, but "Ubuntu" gives
     * SdkUnknown("Ubuntu").
     */
    public companion object {
        /**
         * Returns an instance of [UpdateTargetsOperatingSystem] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): UpdateTargetsOperatingSystem = when (value) {
            "amazon_linux" -> AmazonLinux
            "openwrt" -> Openwrt
            "raspbian" -> Raspbian
            "ubuntu" -> Ubuntu
            else -> SdkUnknown(value)
        }
    }
}
