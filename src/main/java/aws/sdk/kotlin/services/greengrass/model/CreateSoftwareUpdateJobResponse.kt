package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The IoT job that performs the software update.
 */
public class CreateSoftwareUpdateJobResponse private constructor(builder: Builder) {
    /** The IoT Job ARN corresponding to this update. */
    public val iotJobArn: String? = builder.iotJobArn

    /** The IoT Job Id corresponding to this update. */
    public val iotJobId: String? = builder.iotJobId

    /** The software version installed on the device or devices after the update. */
    public val platformSoftwareVersion: String? = builder.platformSoftwareVersion

    @SdkDsl
    public class Builder {
        /** The IoT Job ARN corresponding to this update. */
        public var iotJobArn: String? = null

        /** The IoT Job Id corresponding to this update. */
        public var iotJobId: String? = null

        /** The software version installed on the device or devices after the update. */
        public var platformSoftwareVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSoftwareUpdateJobResponse = CreateSoftwareUpdateJobResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
