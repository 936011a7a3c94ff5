/*
 * Models which component a logger targets as a fixed set of wire strings plus a fallback.
 * fromValue maps an exact, case-sensitive string to one of the two singleton objects and wraps any
 * other string in a new SdkUnknown, so parsing never throws. values() returns only the two known
 * singletons.
 */
package aws.sdk.kotlin.services.greengrass.model

public sealed class LoggerComponent {
    public abstract val value: kotlin.String

    public object GreengrassSystem : LoggerComponent() {
        override val value: kotlin.String = "GreengrassSystem"

        override fun toString(): kotlin.String = "GreengrassSystem"
    }

    public object Lambda : LoggerComponent() {
        override val value: kotlin.String = "Lambda"

        override fun toString(): kotlin.String = "Lambda"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal, e.g.
     * fromValue("Other") twice gives distinct but equal objects.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LoggerComponent() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * This list fixes the order values() returns, and SdkUnknown is never part of it.
         */
        private val values: List<aws.sdk.kotlin.services.greengrass.model.LoggerComponent> = listOf(
            GreengrassSystem,
            Lambda
        )

        /**
         * Returns an instance of [LoggerComponent] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.greengrass.model.LoggerComponent = when (value) {
            "GreengrassSystem" -> GreengrassSystem
            "Lambda" -> Lambda
            else -> aws.sdk.kotlin.services.greengrass.model.LoggerComponent.SdkUnknown(value)
        }

        /**
         * Returns a list of all of the known values of [LoggerComponent].
         */
        public fun values(): List<aws.sdk.kotlin.services.greengrass.model.LoggerComponent> = values
    }
}
