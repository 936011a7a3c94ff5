/*
 * Models a response without fields. Its Builder is constructed internally, configured by the
 * caller's block inside the companion invoke, and turned into an instance by build, while equals
 * and hashCode consider only the runtime class.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateDeviceDefinitionResponse private constructor(builder: Builder) {
    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateDeviceDefinitionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateDeviceDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDeviceDefinitionResponse

        return true
    }

    @SdkDsl
    class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateDeviceDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateDeviceDefinitionResponse = UpdateDeviceDefinitionResponse(this)

        /**
         * Returns the same builder after applying no changes, so calling it before build leaves
         * the result unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

}
