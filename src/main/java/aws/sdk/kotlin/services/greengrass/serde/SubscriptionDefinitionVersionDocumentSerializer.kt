/*
 * Writes a SubscriptionDefinitionVersion as a JSON object whose Subscriptions list holds one
 * nested object per Subscription. The key is left out when the list is null.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.SubscriptionDefinitionVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSubscriptionDefinitionVersionDocument(serializer: Serializer, input: SubscriptionDefinitionVersion) {
    val SUBSCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscriptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.subscriptions?.let {
            listField(SUBSCRIPTIONS_DESCRIPTOR) {
                // asSdkSerializable pairs each element with serializeSubscriptionDocument, so the
                // list writer emits every subscription as a full object, in list order.
                for (el0 in it) serializeSdkSerializable(asSdkSerializable(el0, ::serializeSubscriptionDocument))
            }
        }
    }
}
