package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment a function runs in.
 */
public class FunctionConfigurationEnvironment private constructor(builder: Builder) {
    /** True if the function may access the host's /sys folder. */
    public val accessSysfs: Boolean? = builder.accessSysfs

    /** The configuration of the function's execution. */
    public val execution: FunctionExecutionConfig? = builder.execution

    /** The resources the function may access. */
    public val resourceAccessPolicies: List<ResourceAccessPolicy>? = builder.resourceAccessPolicies

    /** The environment variables of the function. */
    public val variables: Map<String, String>? = builder.variables

    @SdkDsl
    public class Builder {
        /** True if the function may access the host's /sys folder. */
        public var accessSysfs: Boolean? = null

        /** The configuration of the function's execution. */
        public var execution: FunctionExecutionConfig? = null

        /** The resources the function may access. */
        public var resourceAccessPolicies: List<ResourceAccessPolicy>? = null

        /** The environment variables of the function. */
        public var variables: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FunctionConfigurationEnvironment = FunctionConfigurationEnvironment(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
