package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of subscription definitions.
 */
public class ListSubscriptionDefinitionsResponse private constructor(builder: Builder) {
    /** Information about the definitions. */
    public val definitions: List<DefinitionInformation>? = builder.definitions

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /** Information about the definitions. */
        public var definitions: List<DefinitionInformation>? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSubscriptionDefinitionsResponse = ListSubscriptionDefinitionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
