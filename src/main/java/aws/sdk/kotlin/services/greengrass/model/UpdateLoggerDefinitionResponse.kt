/*
 * Represents a response that carries no data. The companion invoke makes a fresh Builder, runs the
 * caller's block on it and calls build, which passes the builder to the private constructor. With
 * no fields, every instance prints, hashes and compares the same.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateLoggerDefinitionResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateLoggerDefinitionResponse {
            val builder = Builder()
            builder.apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("UpdateLoggerDefinitionResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash depends on the class alone, so every instance gets the same value, which fits
        // with equals treating all instances as equal.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateLoggerDefinitionResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateLoggerDefinitionResponse) : this()

        @PublishedApi
        internal fun build(): UpdateLoggerDefinitionResponse = UpdateLoggerDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
