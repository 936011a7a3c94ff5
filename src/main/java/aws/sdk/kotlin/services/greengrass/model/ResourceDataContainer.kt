package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The kind of a resource and its settings; one of its members is set.
 */
public class ResourceDataContainer private constructor(builder: Builder) {
    /** A device on the core. */
    public val localDeviceResourceData: LocalDeviceResourceData? = builder.localDeviceResourceData

    /** A volume on the core. */
    public val localVolumeResourceData: LocalVolumeResourceData? = builder.localVolumeResourceData

    /** A machine learning model stored in an S3 bucket. */
    public val s3MachineLearningModelResourceData: S3MachineLearningModelResourceData? = builder.s3MachineLearningModelResourceData

    /** A machine learning model made by a SageMaker training job. */
    public val sageMakerMachineLearningModelResourceData: SageMakerMachineLearningModelResourceData? = builder.sageMakerMachineLearningModelResourceData

    /** A secret kept in Secrets Manager. */
    public val secretsManagerSecretResourceData: SecretsManagerSecretResourceData? = builder.secretsManagerSecretResourceData

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceDataContainer = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** A device on the core. */
        public var localDeviceResourceData: LocalDeviceResourceData? = null

        /** A volume on the core. */
        public var localVolumeResourceData: LocalVolumeResourceData? = null

        /** A machine learning model stored in an S3 bucket. */
        public var s3MachineLearningModelResourceData: S3MachineLearningModelResourceData? = null

        /** A machine learning model made by a SageMaker training job. */
        public var sageMakerMachineLearningModelResourceData: SageMakerMachineLearningModelResourceData? = null

        /** A secret kept in Secrets Manager. */
        public var secretsManagerSecretResourceData: SecretsManagerSecretResourceData? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceDataContainer = ResourceDataContainer(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
