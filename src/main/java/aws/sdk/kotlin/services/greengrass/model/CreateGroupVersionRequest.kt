package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to add a version to a group.
 */
public class CreateGroupVersionRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ARN of the connector definition version for this group. */
    public val connectorDefinitionVersionArn: String? = builder.connectorDefinitionVersionArn

    /** The ARN of the core definition version for this group. */
    public val coreDefinitionVersionArn: String? = builder.coreDefinitionVersionArn

    /** The ARN of the device definition version for this group. */
    public val deviceDefinitionVersionArn: String? = builder.deviceDefinitionVersionArn

    /** The ARN of the function definition version for this group. */
    public val functionDefinitionVersionArn: String? = builder.functionDefinitionVersionArn

    /** The ID of the group. */
    public val groupId: String? = builder.groupId

    /** The ARN of the logger definition version for this group. */
    public val loggerDefinitionVersionArn: String? = builder.loggerDefinitionVersionArn

    /** The ARN of the resource definition version for this group. */
    public val resourceDefinitionVersionArn: String? = builder.resourceDefinitionVersionArn

    /** The ARN of the subscription definition version for this group. */
    public val subscriptionDefinitionVersionArn: String? = builder.subscriptionDefinitionVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateGroupVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The ARN of the connector definition version for this group. */
        public var connectorDefinitionVersionArn: String? = null

        /** The ARN of the core definition version for this group. */
        public var coreDefinitionVersionArn: String? = null

        /** The ARN of the device definition version for this group. */
        public var deviceDefinitionVersionArn: String? = null

        /** The ARN of the function definition version for this group. */
        public var functionDefinitionVersionArn: String? = null

        /** The ID of the group. */
        public var groupId: String? = null

        /** The ARN of the logger definition version for this group. */
        public var loggerDefinitionVersionArn: String? = null

        /** The ARN of the resource definition version for this group. */
        public var resourceDefinitionVersionArn: String? = null

        /** The ARN of the subscription definition version for this group. */
        public var subscriptionDefinitionVersionArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGroupVersionRequest = CreateGroupVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
