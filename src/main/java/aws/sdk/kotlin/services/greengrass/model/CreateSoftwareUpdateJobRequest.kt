package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to create a software update job for a set of targets.
 */
public class CreateSoftwareUpdateJobRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The IAM Role that Greengrass will use to create pre-signed URLs pointing towards the update artifact. */
    public val s3UrlSignerRole: String? = builder.s3UrlSignerRole

    /** The piece of software on the Greengrass core that will be updated. */
    public val softwareToUpdate: SoftwareToUpdate? = builder.softwareToUpdate

    /** The minimum level of log statements that should be logged by the OTA Agent during an update. */
    public val updateAgentLogLevel: UpdateAgentLogLevel? = builder.updateAgentLogLevel

    /** The ARNs of the targets (IoT things or IoT thing groups) that this update will be applied to. */
    public val updateTargets: List<String>? = builder.updateTargets

    /** The architecture of the cores which are the targets of an update. */
    public val updateTargetsArchitecture: UpdateTargetsArchitecture? = builder.updateTargetsArchitecture

    /** The operating system of the cores which are the targets of an update. */
    public val updateTargetsOperatingSystem: UpdateTargetsOperatingSystem? = builder.updateTargetsOperatingSystem

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateSoftwareUpdateJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The IAM Role that Greengrass will use to create pre-signed URLs pointing towards the update artifact. */
        public var s3UrlSignerRole: String? = null

        /** The piece of software on the Greengrass core that will be updated. */
        public var softwareToUpdate: SoftwareToUpdate? = null

        /** The minimum level of log statements that should be logged by the OTA Agent during an update. */
        public var updateAgentLogLevel: UpdateAgentLogLevel? = null

        /** The ARNs of the targets (IoT things or IoT thing groups) that this update will be applied to. */
        public var updateTargets: List<String>? = null

        /** The architecture of the cores which are the targets of an update. */
        public var updateTargetsArchitecture: UpdateTargetsArchitecture? = null

        /** The operating system of the cores which are the targets of an update. */
        public var updateTargetsOperatingSystem: UpdateTargetsOperatingSystem? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSoftwareUpdateJobRequest = CreateSoftwareUpdateJobRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
