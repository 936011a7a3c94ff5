package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one function definition.
 */
public class GetFunctionDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the function definition. */
    public val functionDefinitionId: String? = builder.functionDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFunctionDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the function definition. */
        public var functionDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetFunctionDefinitionRequest = GetFunctionDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
