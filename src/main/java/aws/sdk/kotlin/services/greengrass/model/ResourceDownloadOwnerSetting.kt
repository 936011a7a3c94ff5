package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The owner of a downloaded machine learning model and its access.
 */
public class ResourceDownloadOwnerSetting private constructor(builder: Builder) {
    /** The group that owns the downloaded files. */
    public val groupOwner: String? = builder.groupOwner

    /** The access the group is given. */
    public val groupPermission: Permission? = builder.groupPermission

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceDownloadOwnerSetting = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The group that owns the downloaded files. */
        public var groupOwner: String? = null

        /** The access the group is given. */
        public var groupPermission: Permission? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceDownloadOwnerSetting = ResourceDownloadOwnerSetting(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
