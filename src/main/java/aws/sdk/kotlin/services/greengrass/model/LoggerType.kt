package aws.sdk.kotlin.services.greengrass.model

/**
 * Where a logger writes its logs: the local file system or CloudWatch.
 */
public sealed class LoggerType {
    public abstract val value: kotlin.String

    public object AwsCloudWatch : LoggerType() {
        override val value: kotlin.String = "AWSCloudWatch"

        override fun toString(): kotlin.String = "AwsCloudWatch"
    }

    public object FileSystem : LoggerType() {
        override val value: kotlin.String = "FileSystem"

        override fun toString(): kotlin.String = "FileSystem"
    }

    public data class SdkUnknown(override val value: kotlin.String) : LoggerType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Returns an instance of [LoggerType] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): LoggerType = when (value) {
            "AWSCloudWatch" -> AwsCloudWatch
            "FileSystem" -> FileSystem
            else -> SdkUnknown(value)
        }
    }
}
