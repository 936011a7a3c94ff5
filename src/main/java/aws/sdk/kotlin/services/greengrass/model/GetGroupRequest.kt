/*
 * Holds the group ID for a get-group request, made by applying a DSL block to a fresh Builder and
 * passing that builder to the private constructor.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one group.
 */
public class GetGroupRequest private constructor(builder: Builder) {
    /** The ID of the group. */
    public val groupId: String? = builder.groupId

    public companion object {
        /**
         * Fields not set in the block stay null; no check requires groupId.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the group. */
        public var groupId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetGroupRequest = GetGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
