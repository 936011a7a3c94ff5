package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request for one version of a function definition.
 */
public class GetFunctionDefinitionVersionRequest private constructor(builder: Builder) {
    /** The ID of the function definition. */
    public val functionDefinitionId: String? = builder.functionDefinitionId

    /** The ID of the function definition version. */
    public val functionDefinitionVersionId: String? = builder.functionDefinitionVersionId

    /** The token for the next set of results. */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFunctionDefinitionVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /** The ID of the function definition. */
        public var functionDefinitionId: String? = null

        /** The ID of the function definition version. */
        public var functionDefinitionVersionId: String? = null

        /** The token for the next set of results. */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetFunctionDefinitionVersionRequest = GetFunctionDefinitionVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
