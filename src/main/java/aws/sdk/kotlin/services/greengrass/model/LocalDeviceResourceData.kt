package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a local device resource.
 */
public class LocalDeviceResourceData private constructor(builder: Builder) {
    /** The file owner group added to the process that reaches the device. */
    public val groupOwnerSetting: GroupOwnerSetting? = builder.groupOwnerSetting

    /** The local path of the device. */
    public val sourcePath: String? = builder.sourcePath

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LocalDeviceResourceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The file owner group added to the process that reaches the device. */
        public var groupOwnerSetting: GroupOwnerSetting? = null

        /** The local path of the device. */
        public var sourcePath: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LocalDeviceResourceData = LocalDeviceResourceData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
