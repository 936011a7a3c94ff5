package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a machine learning model resource made by a SageMaker training job.
 */
public class SageMakerMachineLearningModelResourceData private constructor(builder: Builder) {
    /** Where the model is put on the core. */
    public val destinationPath: String? = builder.destinationPath

    /** Who owns the downloaded model. */
    public val ownerSetting: ResourceDownloadOwnerSetting? = builder.ownerSetting

    /** The ARN of the training job. */
    public val sageMakerJobArn: String? = builder.sageMakerJobArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SageMakerMachineLearningModelResourceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** Where the model is put on the core. */
        public var destinationPath: String? = null

        /** Who owns the downloaded model. */
        public var ownerSetting: ResourceDownloadOwnerSetting? = null

        /** The ARN of the training job. */
        public var sageMakerJobArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SageMakerMachineLearningModelResourceData = SageMakerMachineLearningModelResourceData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
