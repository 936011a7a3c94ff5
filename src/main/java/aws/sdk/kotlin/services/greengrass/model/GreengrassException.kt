package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error the service returns; an unmodeled error code arrives as this class.
 */
public open class GreengrassException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
