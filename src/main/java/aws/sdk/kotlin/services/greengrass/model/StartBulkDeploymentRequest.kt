package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to start a bulk deployment.
 */
public class StartBulkDeploymentRequest private constructor(builder: Builder) {
    /** A client token used to correlate requests and responses. */
    public val amznClientToken: String? = builder.amznClientToken

    /** The ARN of the execution role to associate with the bulk deployment operation. */
    public val executionRoleArn: String? = builder.executionRoleArn

    /** The URI of the input file contained in the S3 bucket. */
    public val inputFileUri: String? = builder.inputFileUri

    /** Tag(s) to add to the new resource. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartBulkDeploymentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A client token used to correlate requests and responses. */
        public var amznClientToken: String? = null

        /** The ARN of the execution role to associate with the bulk deployment operation. */
        public var executionRoleArn: String? = null

        /** The URI of the input file contained in the S3 bucket. */
        public var inputFileUri: String? = null

        /** Tag(s) to add to the new resource. */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartBulkDeploymentRequest = StartBulkDeploymentRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
