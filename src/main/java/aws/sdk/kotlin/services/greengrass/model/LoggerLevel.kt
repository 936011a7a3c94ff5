/*
 * Models a logging severity as five singletons, each carrying its upper-case wire string, plus
 * SdkUnknown for any other string. fromValue matches exactly and case-sensitively, so "WARN"
 * yields Warn while "warn" yields SdkUnknown("warn"). toString prints the mixed-case object name
 * rather than the wire string: Debug prints "Debug" while its value is "DEBUG".
 */
package aws.sdk.kotlin.services.greengrass.model

public sealed class LoggerLevel {
    public abstract val value: kotlin.String

    public object Debug : LoggerLevel() {
        override val value: kotlin.String = "DEBUG"

        override fun toString(): kotlin.String = "Debug"
    }

    public object Error : LoggerLevel() {
        override val value: kotlin.String = "ERROR"

        override fun toString(): kotlin.String = "Error"
    }

    public object Fatal : LoggerLevel() {
        override val value: kotlin.String = "FATAL"

        override fun toString(): kotlin.String = "Fatal"
    }

    public object Info : LoggerLevel() {
        override val value: kotlin.String = "INFO"

        override fun toString(): kotlin.String = "Info"
    }

    public object Warn : LoggerLevel() {
        override val value: kotlin.String = "WARN"

        override fun toString(): kotlin.String = "Warn"
    }

    /**
     * Keeps the unmatched string in value so no input is lost; equality compares that string.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LoggerLevel() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * This list is alphabetical by name, unlike the order fromValue checks, and values()
         * returns just these five levels, never SdkUnknown.
         */
        private val values: List<aws.sdk.kotlin.services.greengrass.model.LoggerLevel> = listOf(
            Debug,
            Error,
            Fatal,
            Info,
            Warn
        )

        /**
         * Returns an instance of [LoggerLevel] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.greengrass.model.LoggerLevel = when (value) {
            "INFO" -> Info
            "WARN" -> Warn
            "DEBUG" -> Debug
            "ERROR" -> Error
            "FATAL" -> Fatal
            else -> aws.sdk.kotlin.services.greengrass.model.LoggerLevel.SdkUnknown(value)
        }

        /**
         * Returns a list of all of the known values of [LoggerLevel].
         */
        public fun values(): List<aws.sdk.kotlin.services.greengrass.model.LoggerLevel> = values
    }
}
