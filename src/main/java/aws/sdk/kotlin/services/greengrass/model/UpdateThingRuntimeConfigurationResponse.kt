/*
 * Models a response with no fields, constructed only through its Builder. The companion invoke
 * runs a configuration block on a new Builder and returns what build produces; correctErrors hands
 * the builder back unchanged because there is nothing to fix. Every instance equals every other
 * instance of this class.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateThingRuntimeConfigurationResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateThingRuntimeConfigurationResponse {
            val builder = Builder()
            builder.apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("UpdateThingRuntimeConfigurationResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses the class hash alone, so two separately built instances return the same value.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateThingRuntimeConfigurationResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateThingRuntimeConfigurationResponse) : this()

        @PublishedApi
        internal fun build(): UpdateThingRuntimeConfigurationResponse = UpdateThingRuntimeConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
