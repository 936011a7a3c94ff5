package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A subscription definition version with its subscriptions.
 */
public class GetSubscriptionDefinitionVersionResponse private constructor(builder: Builder) {
    /** The ARN of the subscription definition version. */
    public val arn: String? = builder.arn

    /** The time when the subscription definition version was created. */
    public val creationTimestamp: String? = builder.creationTimestamp

    /** Information about the subscription definition version. */
    public val definition: SubscriptionDefinitionVersion? = builder.definition

    /** The ID of the subscription definition version. */
    public val id: String? = builder.id

    /** The token for the next set of results, or null if there are no additional results. */
    public val nextToken: String? = builder.nextToken

    /** The version of the subscription definition version. */
    public val version: String? = builder.version

    @SdkDsl
    public class Builder {
        /** The ARN of the subscription definition version. */
        public var arn: String? = null

        /** The time when the subscription definition version was created. */
        public var creationTimestamp: String? = null

        /** Information about the subscription definition version. */
        public var definition: SubscriptionDefinitionVersion? = null

        /** The ID of the subscription definition version. */
        public var id: String? = null

        /** The token for the next set of results, or null if there are no additional results. */
        public var nextToken: String? = null

        /** The version of the subscription definition version. */
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSubscriptionDefinitionVersionResponse = GetSubscriptionDefinitionVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
