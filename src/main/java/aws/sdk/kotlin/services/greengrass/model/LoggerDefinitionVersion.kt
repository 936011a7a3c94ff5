/*
 * Holds a list of Logger entries in an immutable object built through the nested Builder. invoke
 * runs a configuring block on a fresh Builder, and build hands that Builder to the private
 * constructor, which takes its list as is. copy instead starts the Builder from an existing
 * instance, so a block changes only the fields it sets. Equality and hashing both delegate to the
 * list.
 */
package aws.sdk.kotlin.services.greengrass.model

public class LoggerDefinitionVersion private constructor(builder: Builder) {
    /**
     * The loggers.
     */
    public val loggers: List<aws.sdk.kotlin.services.greengrass.model.Logger>? = builder.loggers

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LoggerDefinitionVersion(")
        append("loggers=$loggers")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0; otherwise the result is the list's own hash, which depends on
        // element order.
        var result = loggers?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion

        // List equality compares elements pairwise in order using Logger.equals, so the same
        // loggers in a different order are not equal.
        if (loggers != other.loggers) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The loggers.
         */
        public var loggers: List<aws.sdk.kotlin.services.greengrass.model.Logger>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion) : this() {
            this.loggers = x.loggers
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.greengrass.model.LoggerDefinitionVersion = LoggerDefinitionVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
