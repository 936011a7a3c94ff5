package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to delete a device definition.
 */
public class DeleteDeviceDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the device definition. */
    public val deviceDefinitionId: String? = builder.deviceDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDeviceDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the device definition. */
        public var deviceDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDeviceDefinitionRequest = DeleteDeviceDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
