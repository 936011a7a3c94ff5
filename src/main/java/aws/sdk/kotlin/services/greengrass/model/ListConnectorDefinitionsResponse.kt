package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of connector definitions.
 */
public class ListConnectorDefinitionsResponse private constructor(builder: Builder) {
    /** Information about a definition. */
    public val definitions: List<DefinitionInformation>? = builder.definitions

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /** Information about a definition. */
        public var definitions: List<DefinitionInformation>? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListConnectorDefinitionsResponse = ListConnectorDefinitionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
