/*
 * Reads a JSON object into an `ErrorDetail` holding a detailed error code and message, both
 * strings. Unknown keys are skipped, absent ones stay unset, and the builder is corrected before
 * it is built.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.ErrorDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeErrorDetailDocument(deserializer: Deserializer): ErrorDetail {
    val builder = ErrorDetail.Builder()
    val DETAILEDERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DetailedErrorCode"))
    val DETAILEDERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DetailedErrorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DETAILEDERRORCODE_DESCRIPTOR)
        field(DETAILEDERRORMESSAGE_DESCRIPTOR)
    }
    // `{"DetailedErrorCode":"c"}` sets only the code. The loop ends when no field is left, and any
    // other key has its value skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DETAILEDERRORCODE_DESCRIPTOR.index -> builder.detailedErrorCode = deserializeString()
                DETAILEDERRORMESSAGE_DESCRIPTOR.index -> builder.detailedErrorMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction happens after the loop, on whatever fields were present.
    builder.correctErrors()
    return builder.build()
}
