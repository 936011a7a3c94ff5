package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a group version: the ARN of each definition version it is made of.
 */
public class GroupVersion private constructor(builder: Builder) {
    /** The ARN of the connector definition version for this group. */
    public val connectorDefinitionVersionArn: String? = builder.connectorDefinitionVersionArn

    /** The ARN of the core definition version for this group. */
    public val coreDefinitionVersionArn: String? = builder.coreDefinitionVersionArn

    /** The ARN of the device definition version for this group. */
    public val deviceDefinitionVersionArn: String? = builder.deviceDefinitionVersionArn

    /** The ARN of the function definition version for this group. */
    public val functionDefinitionVersionArn: String? = builder.functionDefinitionVersionArn

    /** The ARN of the logger definition version for this group. */
    public val loggerDefinitionVersionArn: String? = builder.loggerDefinitionVersionArn

    /** The ARN of the resource definition version for this group. */
    public val resourceDefinitionVersionArn: String? = builder.resourceDefinitionVersionArn

    /** The ARN of the subscription definition version for this group. */
    public val subscriptionDefinitionVersionArn: String? = builder.subscriptionDefinitionVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GroupVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ARN of the connector definition version for this group. */
        public var connectorDefinitionVersionArn: String? = null

        /** The ARN of the core definition version for this group. */
        public var coreDefinitionVersionArn: String? = null

        /** The ARN of the device definition version for this group. */
        public var deviceDefinitionVersionArn: String? = null

        /** The ARN of the function definition version for this group. */
        public var functionDefinitionVersionArn: String? = null

        /** The ARN of the logger definition version for this group. */
        public var loggerDefinitionVersionArn: String? = null

        /** The ARN of the resource definition version for this group. */
        public var resourceDefinitionVersionArn: String? = null

        /** The ARN of the subscription definition version for this group. */
        public var subscriptionDefinitionVersionArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GroupVersion = GroupVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
