package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The group owner given to the process that reaches a local resource.
 */
public class GroupOwnerSetting private constructor(builder: Builder) {
    /** Whether the resource's file owner group is added on its own. */
    public val autoAddGroupOwner: Boolean? = builder.autoAddGroupOwner

    /** The group owner to add, when it is not added on its own. */
    public val groupOwner: String? = builder.groupOwner

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GroupOwnerSetting = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** Whether the resource's file owner group is added on its own. */
        public var autoAddGroupOwner: Boolean? = null

        /** The group owner to add, when it is not added on its own. */
        public var groupOwner: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GroupOwnerSetting = GroupOwnerSetting(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
