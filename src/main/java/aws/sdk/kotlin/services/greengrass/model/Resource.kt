package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A resource that the group's functions may reach.
 */
public class Resource private constructor(builder: Builder) {
    /** The ID of the resource, unique in its definition. */
    public val id: String? = builder.id

    /** The name of the resource. */
    public val name: String? = builder.name

    /** What the resource is; one member is set. */
    public val resourceDataContainer: ResourceDataContainer? = builder.resourceDataContainer

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Resource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the resource, unique in its definition. */
        public var id: String? = null

        /** The name of the resource. */
        public var name: String? = null

        /** What the resource is; one member is set. */
        public var resourceDataContainer: ResourceDataContainer? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Resource = Resource(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
