package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of a secret resource.
 */
public class SecretsManagerSecretResourceData private constructor(builder: Builder) {
    /** The ARN of the secret. */
    public val arn: String? = builder.arn

    /** Further staging labels of the secret to download. */
    public val additionalStagingLabelsToDownload: List<String>? = builder.additionalStagingLabelsToDownload

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SecretsManagerSecretResourceData = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ARN of the secret. */
        public var arn: String? = null

        /** Further staging labels of the secret to download. */
        public var additionalStagingLabelsToDownload: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SecretsManagerSecretResourceData = SecretsManagerSecretResourceData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
