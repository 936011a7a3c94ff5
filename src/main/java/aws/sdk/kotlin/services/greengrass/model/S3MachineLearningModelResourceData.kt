package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a machine learning model resource stored in an S3 bucket.
 */
public class S3MachineLearningModelResourceData private constructor(builder: Builder) {
    /** Where the model is put on the core. */
    public val destinationPath: String? = builder.destinationPath

    /** Who owns the downloaded model. */
    public val ownerSetting: ResourceDownloadOwnerSetting? = builder.ownerSetting

    /** The URI of the model's package. */
    public val s3Uri: String? = builder.s3Uri

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): S3MachineLearningModelResourceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** Where the model is put on the core. */
        public var destinationPath: String? = null

        /** Who owns the downloaded model. */
        public var ownerSetting: ResourceDownloadOwnerSetting? = null

        /** The URI of the model's package. */
        public var s3Uri: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3MachineLearningModelResourceData = S3MachineLearningModelResourceData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
