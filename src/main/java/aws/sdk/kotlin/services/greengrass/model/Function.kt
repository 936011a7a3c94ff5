package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A function in a function definition version.
 */
public class Function private constructor(builder: Builder) {
    /** The ARN of the function. */
    public val functionArn: String? = builder.functionArn

    /** The configuration of the function. */
    public val functionConfiguration: FunctionConfiguration? = builder.functionConfiguration

    /** The ID of the function. */
    public val id: String? = builder.id

    @SdkDsl
    public class Builder {
        /** The ARN of the function. */
        public var functionArn: String? = null

        /** The configuration of the function. */
        public var functionConfiguration: FunctionConfiguration? = null

        /** The ID of the function. */
        public var id: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Function = Function(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
