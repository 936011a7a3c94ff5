package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration of a function.
 */
public class FunctionConfiguration private constructor(builder: Builder) {
    /** The expected encoding type of the input payload. */
    public val encodingType: EncodingType? = builder.encodingType

    /** The environment of the function. */
    public val environment: FunctionConfigurationEnvironment? = builder.environment

    /** The execution arguments. */
    public val execArgs: String? = builder.execArgs

    /** The name of the function executable. */
    public val executable: String? = builder.executable

    /** The runtime to use instead of the function's own. */
    public val functionRuntimeOverride: String? = builder.functionRuntimeOverride

    /** The memory size, in KB, that the function requires. */
    public val memorySize: Int? = builder.memorySize

    /** True if the function is long-lived. */
    public val pinned: Boolean? = builder.pinned

    /** The time in seconds the function may run before it is stopped. */
    public val timeout: Int? = builder.timeout

    @SdkDsl
    public class Builder {
        /** The expected encoding type of the input payload. */
        public var encodingType: EncodingType? = null

        /** The environment of the function. */
        public var environment: FunctionConfigurationEnvironment? = null

        /** The execution arguments. */
        public var execArgs: String? = null

        /** The name of the function executable. */
        public var executable: String? = null

        /** The runtime to use instead of the function's own. */
        public var functionRuntimeOverride: String? = null

        /** The memory size, in KB, that the function requires. */
        public var memorySize: Int? = null

        /** True if the function is long-lived. */
        public var pinned: Boolean? = null

        /** The time in seconds the function may run before it is stopped. */
        public var timeout: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionConfiguration = FunctionConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
