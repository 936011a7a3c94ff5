// Stand-in for the runtime library's AWS protocol helpers (aws.smithy.kotlin.runtime.awsprotocol):
// the parsed error details, a response carrying a read payload, and error metadata on exceptions.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public data class ErrorDetails(val code: String?, val message: String?)

/** A copy of this response whose body is [payload]. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

/**
 * Records the response, and the error code and message when known, on the metadata of
 * [exception] when it is a [ServiceException].
 */
public fun setAseErrorMetadata(exception: Throwable, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse] = response
    if (errorDetails != null) {
        exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = errorDetails.code
        exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage] = errorDetails.message
    }
}
