package aws.sdk.kotlin.services.greengrass.model

/**
 * Logger definition.
 */
public class Logger private constructor(builder: Builder) {
    /**
     * The component that will be subject to logging.
     */
    public val component: LoggerComponent? = builder.component

    /**
     * The ID to be used by the logger.
     */
    public val id: String? = builder.id

    /**
     * The level of the logs.
     */
    public val level: LoggerLevel? = builder.level

    /**
     * The amount of file space to use.
     */
    public val space: Int? = builder.space

    /**
     * The type of log output which will be used.
     */
    public val type: LoggerType? = builder.type

    public companion object {
        /**
         * Every field starts null in a fresh builder, so an empty block yields a Logger whose
         * properties are all null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.greengrass.model.Logger = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Logger(")
        append("component=$component,")
        append("id=$id,")
        append("level=$level,")
        append("space=$space,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = component?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        // A null space hashes the same as space = 0, but equals still tells them apart.
        result = 31 * result + (space ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of any other class is never equal, even if its
        // fields match.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.greengrass.model.Logger

        if (component != other.component) return false
        if (id != other.id) return false
        if (level != other.level) return false
        if (space != other.space) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The builder is seeded from this instance, so the block only changes the fields it assigns;
     * the rest keep their current values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.greengrass.model.Logger = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The component that will be subject to logging.
         */
        public var component: aws.sdk.kotlin.services.greengrass.model.LoggerComponent? = null

        /**
         * The ID to be used by the logger.
         */
        public var id: kotlin.String? = null

        /**
         * The level of the logs.
         */
        public var level: aws.sdk.kotlin.services.greengrass.model.LoggerLevel? = null

        /**
         * The amount of file space to use.
         */
        public var space: kotlin.Int? = null

        /**
         * The type of log output which will be used.
         */
        public var type: aws.sdk.kotlin.services.greengrass.model.LoggerType? = null

        // Internal but published, so the public inline invoke and copy can call these constructors
        // from caller code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.greengrass.model.Logger) : this() {
            this.component = x.component
            this.id = x.id
            this.level = x.level
            this.space = x.space
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.greengrass.model.Logger = Logger(this)

        // No field is required here, so nothing is defaulted and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
