package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A resource a function may access, and the access it has.
 */
public class ResourceAccessPolicy private constructor(builder: Builder) {
    /** The access the function has to the resource. */
    public val permission: Permission? = builder.permission

    /** The ID of the resource. */
    public val resourceId: String? = builder.resourceId

    @SdkDsl
    public class Builder {
        /** The access the function has to the resource. */
        public var permission: Permission? = null

        /** The ID of the resource. */
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceAccessPolicy = ResourceAccessPolicy(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
