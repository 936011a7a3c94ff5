package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The tags of a resource.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /** The key-value pairs for the resource tag. */
    public val tags: Map<String, String>? = builder.tags

    @SdkDsl
    public class Builder {
        /** The key-value pairs for the resource tag. */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
