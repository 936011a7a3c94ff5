package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a local volume resource.
 */
public class LocalVolumeResourceData private constructor(builder: Builder) {
    /** Where the volume is mounted in the function's environment. */
    public val destinationPath: String? = builder.destinationPath

    /** The file owner group added to the process that reaches the volume. */
    public val groupOwnerSetting: GroupOwnerSetting? = builder.groupOwnerSetting

    /** The local path of the volume on the core. */
    public val sourcePath: String? = builder.sourcePath

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LocalVolumeResourceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** Where the volume is mounted in the function's environment. */
        public var destinationPath: String? = null

        /** The file owner group added to the process that reaches the volume. */
        public var groupOwnerSetting: GroupOwnerSetting? = null

        /** The local path of the volume on the core. */
        public var sourcePath: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LocalVolumeResourceData = LocalVolumeResourceData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
