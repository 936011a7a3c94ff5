/*
 * Empty reply to a function definition delete, built only through its internal Builder's build().
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The empty answer to a deleted function definition.
 */
public class DeleteFunctionDefinitionResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteFunctionDefinitionResponse = DeleteFunctionDefinitionResponse(this)

        /**
         * No fields exist, so this hands back the same builder untouched.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
