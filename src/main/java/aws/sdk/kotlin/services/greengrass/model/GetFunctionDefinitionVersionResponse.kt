package aws.sdk.kotlin.services.greengrass.model

/**
 * Immutable snapshot: each field is read from the builder once, at construction, so later changes
 * to that builder never reach this object.
 */
public class GetFunctionDefinitionVersionResponse private constructor(builder: Builder) {
    /**
     * The ARN of the version.
     */
    public val arn: kotlin.String? = builder.arn
    /**
     * The time when the version was created.
     */
    public val creationTimestamp: kotlin.String? = builder.creationTimestamp
    /**
     * Information about the function definition version.
     */
    public val definition: aws.sdk.kotlin.services.greengrass.model.FunctionDefinitionVersion? = builder.definition
    /**
     * The ID of the function definition version.
     */
    public val id: kotlin.String? = builder.id
    /**
     * The token for the next set of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * The version of the function definition version.
     */
    public val version: kotlin.String? = builder.version
    public companion object {
        /**
         * No field is required, so any field the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionDefinitionVersionResponse = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String =  buildString {
        append("GetFunctionDefinitionVersionResponse(")
        append("arn=$arn,")
        append("creationTimestamp=$creationTimestamp,")
        append("definition=$definition,")
        append("id=$id,")
        append("nextToken=$nextToken,")
        append("version=$version")
        append(")")
    }

    /**
     * Must use the same six fields as equals. Each field is folded in declaration order with
     * multiplier 31, and a null counts as 0, so an all-null instance hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // An exact runtime class match lets the cast below always succeed.
        if (other == null || this::class != other::class) return false

        other as GetFunctionDefinitionVersionResponse

        if (arn != other.arn) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (definition != other.definition) return false
        if (id != other.id) return false
        if (nextToken != other.nextToken) return false
        if (version != other.version) return false

        return true
    }

    /**
     * The default empty block gives an equal but separate instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionDefinitionVersionResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the version.
         */
        public var arn: kotlin.String? = null
        /**
         * The time when the version was created.
         */
        public var creationTimestamp: kotlin.String? = null
        /**
         * Information about the function definition version.
         */
        public var definition: aws.sdk.kotlin.services.greengrass.model.FunctionDefinitionVersion? = null
        /**
         * The ID of the function definition version.
         */
        public var id: kotlin.String? = null
        /**
         * The token for the next set of results.
         */
        public var nextToken: kotlin.String? = null
        /**
         * The version of the function definition version.
         */
        public var version: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.greengrass.model.GetFunctionDefinitionVersionResponse) : this() {
            this.arn = x.arn
            this.creationTimestamp = x.creationTimestamp
            this.definition = x.definition
            this.id = x.id
            this.nextToken = x.nextToken
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): GetFunctionDefinitionVersionResponse = GetFunctionDefinitionVersionResponse(this)
        // Replaces any existing definition with one built only from this block; it does not edit
        // the current value.
        public inline fun definition(block: FunctionDefinitionVersion.Builder.() -> kotlin.Unit) {
            this.definition = aws.sdk.kotlin.services.greengrass.model.FunctionDefinitionVersion.invoke(block)
        }

        // Returns the builder unchanged; no field is filled in or checked here.
        internal fun correctErrors(): Builder {
            return this
        }
    }

}
