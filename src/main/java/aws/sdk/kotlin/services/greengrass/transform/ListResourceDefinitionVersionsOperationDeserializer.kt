/*
 * Turns a failed HTTP response for listing resource definition versions into a thrown exception,
 * and fills a response builder from a successful JSON body. The error path buffers the body once
 * and parses the restJson1 error code and message. It then either delegates to
 * BadRequestExceptionDeserializer or falls back to a generic GreengrassException. The body path
 * walks the top-level JSON object field by field, storing NextToken and a list of
 * VersionInformation into the builder.
 */
package aws.sdk.kotlin.services.greengrass.transform

import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListResourceDefinitionVersionsResponse
import aws.sdk.kotlin.services.greengrass.model.VersionInformation
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListResourceDefinitionVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once here, and the buffered bytes are then used both for error
    // parsing and for the delegated deserializer.
    val payload = call.response.body.readAll()
    val rawResponse = call.response.withPayload(payload)
    // The copied call carries the buffered payload, so BadRequestExceptionDeserializer can read a
    // body that was already consumed above.
    val copy = call.copy(response = rawResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // A body that is not valid restJson1 error JSON still surfaces as GreengrassException,
        // with the raw response attached but no parsed error details.
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, rawResponse, null) }
    }

    // Only the code BadRequestException has a specific mapping; any other code, including an
    // unrecognized one, yields a GreengrassException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, copy)
        else -> GreengrassException(errorDetails.message)
    }
    exception.also { setAseErrorMetadata(it, rawResponse, errorDetails) }
    throw exception
}

internal fun deserializeListResourceDefinitionVersionsOperationBody(builder: ListResourceDefinitionVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
        
        val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            
            
                field(NEXTTOKEN_DESCRIPTOR) 
                field(VERSIONS_DESCRIPTOR) 
                
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null once the object ends, which leaves the loop; unknown
            // keys fall to skipValue, so extra fields in the response do not stop parsing.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    
                        NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                        VERSIONS_DESCRIPTOR.index -> builder.versions =
                            deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                                val col0 = mutableListOf<VersionInformation>()
                                while (hasNextElement()) {
                                    // JSON null entries are consumed and dropped, so for example a
                                    // Versions array of [v1, null, v2] becomes a two-element list.
                                    if (nextHasValue()) {
                                        val el0 = deserializeVersionInformationDocument(deserializer)
                                        col0.add(el0)
                                    }
                                    else deserializeNull()
                                }
                                col0
                            }
                        
                        null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
