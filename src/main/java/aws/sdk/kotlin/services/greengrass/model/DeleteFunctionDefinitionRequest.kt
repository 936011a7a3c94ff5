package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request to delete a function definition.
 */
public class DeleteFunctionDefinitionRequest private constructor(builder: Builder) {
    /** The ID of the function definition. */
    public val functionDefinitionId: String? = builder.functionDefinitionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteFunctionDefinitionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the function definition. */
        public var functionDefinitionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteFunctionDefinitionRequest = DeleteFunctionDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
