/*
 * Represents the update agent's minimum log level as eight singleton objects plus an SdkUnknown
 * fallback, so any string the service sends still has a value. fromValue maps a wire string to its
 * object, and value gives that string back. toString returns the Kotlin name instead, which
 * fromValue does not recognise.
 */
package aws.sdk.kotlin.services.greengrass.model

/**
 * The minimum level of the log statements that the update agent logs.
 */
public sealed class UpdateAgentLogLevel {
    /**
     * This is the wire form, and each known object uses the upper-case name: Debug.value is
     * "DEBUG" while Debug.toString() is "Debug".
     */
    public abstract val value: kotlin.String

    public object Debug : UpdateAgentLogLevel() {
        override val value: kotlin.String = "DEBUG"

        override fun toString(): kotlin.String = "Debug"
    }

    public object Error : UpdateAgentLogLevel() {
        override val value: kotlin.String = "ERROR"

        override fun toString(): kotlin.String = "Error"
    }

    public object Fatal : UpdateAgentLogLevel() {
        override val value: kotlin.String = "FATAL"

        override fun toString(): kotlin.String = "Fatal"
    }

    public object Info : UpdateAgentLogLevel() {
        override val value: kotlin.String = "INFO"

        override fun toString(): kotlin.String = "Info"
    }

    public object None : UpdateAgentLogLevel() {
        override val value: kotlin.String = "NONE"

        override fun toString(): kotlin.String = "None"
    }

    public object Trace : UpdateAgentLogLevel() {
        override val value: kotlin.String = "TRACE"

        override fun toString(): kotlin.String = "Trace"
    }

    public object Verbose : UpdateAgentLogLevel() {
        override val value: kotlin.String = "VERBOSE"

        override fun toString(): kotlin.String = "Verbose"
    }

    public object Warn : UpdateAgentLogLevel() {
        override val value: kotlin.String = "WARN"

        override fun toString(): kotlin.String = "Warn"
    }

    /**
     * Keeps an unrecognised string intact so it can be sent back unchanged; being a data class,
     * two SdkUnknown values with the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : UpdateAgentLogLevel() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * Matching is exact: fromValue("WARN") gives Warn, but "warn" or "Warn" gives SdkUnknown.
     */
    public companion object {
        /**
         * Returns an instance of [UpdateAgentLogLevel] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): UpdateAgentLogLevel = when (value) {
            "DEBUG" -> Debug
            "ERROR" -> Error
            "FATAL" -> Fatal
            "INFO" -> Info
            "NONE" -> None
            "TRACE" -> Trace
            "VERBOSE" -> Verbose
            "WARN" -> Warn
            else -> SdkUnknown(value)
        }
    }
}
