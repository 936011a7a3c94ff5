/*
 * Turns the HTTP response of GetResourceDefinition into either a GetResourceDefinitionResponse or
 * a thrown exception. The deserializer class checks the status first. A non-success status goes to
 * throwGetResourceDefinitionError, which returns Nothing, so the body parser runs only for success
 * statuses. The body parser walks the JSON object field by field with descriptors and writes each
 * known field into the builder. The class then applies correctErrors before build.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.GetResourceDefinitionResponse
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetResourceDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<GetResourceDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourceDefinitionResponse {
        if (!call.response.status.isSuccess()) {
            throwGetResourceDefinitionError(context, call, payload)
        }
        val builder = GetResourceDefinitionResponse.Builder()
        // A null payload leaves every field unset, but a response is still built from the empty
        // builder.
        if (payload != null) {
            deserializeGetResourceDefinitionOperationBody(builder, payload)
        }
        // correctErrors runs on every success path, including an empty body, and always before
        // build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetResourceDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing { 
    // The payload is reattached to the response and carried by a copied call. The modeled error
    // deserializer and the metadata then see the body, and the original call is not changed.
    val responseWithBody = call.response.withPayload(payload)
    val callWithBody = call.copy(response = responseWithBody)
    
    
    // Error code and message come from the headers and body. If that parsing throws, a
    // GreengrassException wrapping the cause is thrown instead, with response metadata but no
    // error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = GreengrassException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err

    }
    
    // Only the code BadRequestException maps to a modeled exception. Any other or unknown code
    // becomes a plain GreengrassException carrying just the message.
    val err = when (errorDetails.code) {
      "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, callWithBody, payload)// throw specified error
                else -> GreengrassException(errorDetails.message)
    }
    // attach error metadata
    setAseErrorMetadata(err, responseWithBody, errorDetails)
    
    throw err
  
}

internal fun deserializeGetResourceDefinitionOperationBody(builder: GetResourceDefinitionResponse.Builder, payload: ByteArray)  { 
    val deserializer = JsonDeserializer(payload)
    
      // Descriptors are rebuilt on every call. Their index values are what findNextFieldIndex
      // returns, and the when below matches on them.
      val ARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("Arn"))
  
      val CREATIONTIMESTAMP_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("CreationTimestamp"))
  
      val ID_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("Id"))
  
      val LASTUPDATEDTIMESTAMP_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("LastUpdatedTimestamp"))
  
      val LATESTVERSION_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("LatestVersion"))
  
      val LATESTVERSIONARN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("LatestVersionArn"))
  
      val NAME_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, JsonSerialName("Name"))
  
      val TAGS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Map, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("tags"))
  
  
      // Only fields registered here can be matched by findNextFieldIndex. A key left out falls
      // through to skipValue.
      val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
          field(ARN_DESCRIPTOR)
          field(CREATIONTIMESTAMP_DESCRIPTOR)
          field(ID_DESCRIPTOR)
          field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
          field(LATESTVERSION_DESCRIPTOR)
          field(LATESTVERSIONARN_DESCRIPTOR)
          field(NAME_DESCRIPTOR)
          field(TAGS_DESCRIPTOR)
          
      }
      
      
        
      deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
          // Fields are handled in whatever order the JSON gives them. A null index means the
          // object has ended, and unknown keys are skipped so they don't break parsing.
          loop@while (true) {
              when (findNextFieldIndex()) {
              
                  ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                  
                  // Both timestamps are stored as the raw strings from the JSON, with no date
                  // parsing.
                  CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString()
                  
                  ID_DESCRIPTOR.index -> builder.id = deserializeString()
                  
                  LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString()
                  
                  LATESTVERSION_DESCRIPTOR.index -> builder.latestVersion = deserializeString()
                  
                  LATESTVERSIONARN_DESCRIPTOR.index -> builder.latestVersionArn = deserializeString()
                  
                  NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                  
                  // tags gets a freshly built map each time the key appears, replacing any earlier
                  // value on the builder.
                  TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                val col0 = mutableMapOf<String, String>()
                while (hasNextEntry()) {
                    val key0 = key()
                    // nextHasValue is false for a JSON null, and deserializeNull must still
                    // consume that token to keep the reader aligned. For example,
                    // {"a":"x","b":null} yields {a=x}.
                    val value0 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        null
                    }
                    // entries with a null value are skipped
                    if (value0 != null) col0[key0] = value0
                }
                col0
              }
                  
                  null -> break@loop
                  else -> skipValue()
              }
          }
      }
      
  }
