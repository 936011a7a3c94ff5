/*
 * Represents the architecture of the cores an update job targets as four singleton objects plus an
 * SdkUnknown fallback; fromValue turns a wire string into one of them and value turns it back.
 */
package aws.sdk.kotlin.services.greengrass.model

/**
 * The architecture of the cores that an update job targets.
 */
public sealed class UpdateTargetsArchitecture {
    /**
     * This is the lower-case wire string: X86_64.value is "x86_64" while its toString() is
     * "X86_64".
     */
    public abstract val value: kotlin.String

    public object Aarch64 : UpdateTargetsArchitecture() {
        override val value: kotlin.String = "aarch64"

        override fun toString(): kotlin.String = "Aarch64"
    }

    public object Armv6L : UpdateTargetsArchitecture() {
        override val value: kotlin.String = "armv6l"

        override fun toString(): kotlin.String = "Armv6L"
    }

    public object Armv7L : UpdateTargetsArchitecture() {
        override val value: kotlin.String = "armv7l"

        override fun toString(): kotlin.String = "Armv7L"
    }

    public object X86_64 : UpdateTargetsArchitecture() {
        override val value: kotlin.String = "x86_64"

        override fun toString(): kotlin.String = "X86_64"
    }

    /**
     * Holds any string outside the four known ones, unchanged, so it round-trips through value.
     */
    public data class SdkUnknown(override val value: kotlin.String) : UpdateTargetsArchitecture() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * The match is case-sensitive: "armv7l" gives Armv7L, while "ARMV7L" gives SdkUnknown.
     */
    public companion object {
        /**
         * Returns an instance of [UpdateTargetsArchitecture] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): UpdateTargetsArchitecture = when (value) {
            "aarch64" -> Aarch64
            "armv6l" -> Armv6L
            "armv7l" -> Armv7L
            "x86_64" -> X86_64
            else -> SdkUnknown(value)
        }
    }
}
