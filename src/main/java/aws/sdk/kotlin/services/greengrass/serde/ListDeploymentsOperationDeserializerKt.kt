package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Deployment
import aws.sdk.kotlin.services.greengrass.model.GreengrassException
import aws.sdk.kotlin.services.greengrass.model.ListDeploymentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListDeploymentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Keeps the payload with the response so both the modeled deserializer and the metadata see
    // the body.
    val serviceErrorCtx = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GreengrassException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, serviceErrorCtx.response, null)
        }
    }
    val errorCode = errorDetails.code
    val message = errorDetails.message
    // Only "BadRequestException" maps to a modeled type, parsed again from the full payload; any
    // other or missing code falls back to GreengrassException with the message.
    val exception: Exception = when (errorCode) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, serviceErrorCtx, payload)
        else -> GreengrassException(message)
    }

    // Both branches get response and parsed error metadata before the throw.
    setAseErrorMetadata(exception, serviceErrorCtx.response, errorDetails)
    throw exception
}

/**
 * Unknown JSON fields are skipped, and a repeated field overwrites the earlier value.
 */
internal fun deserializeListDeploymentsOperationBody(builder: ListDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OBJ_0_descriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Deployments"))
    val OBJ_1_descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJECT_descriptor = SdkObjectDescriptor.build {
        field(OBJ_0_descriptor)
        field(OBJ_1_descriptor)
    }

    deserializer.deserializeStruct(OBJECT_descriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                OBJ_0_descriptor.index -> builder.deployments =
                    deserializer.deserializeList(OBJ_0_descriptor) {
                        val col0 = mutableListOf<Deployment>()
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped, so [a, null, b] gives two
                            // deployments.
                            if (nextHasValue()) {
                                col0.add(deserializeDeploymentDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                OBJ_1_descriptor.index -> builder.nextToken = deserializeString()
                // A null index means no fields remain in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
