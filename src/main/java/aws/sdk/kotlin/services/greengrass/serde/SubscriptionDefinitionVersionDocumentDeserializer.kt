/*
 * Reads a SubscriptionDefinitionVersion JSON object whose only known member is the Subscriptions
 * list. Each element is read by deserializeSubscriptionDocument on the same deserializer, and
 * every other key is skipped.
 */
package aws.sdk.kotlin.services.greengrass.serde

import aws.sdk.kotlin.services.greengrass.model.Subscription
import aws.sdk.kotlin.services.greengrass.model.SubscriptionDefinitionVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSubscriptionDefinitionVersionDocument(deserializer: Deserializer): SubscriptionDefinitionVersion {
    val builder = SubscriptionDefinitionVersion.Builder()
    val SUBSCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscriptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A fresh mutable list is made each time the key is met, so a repeated
                // Subscriptions key replaces the earlier list rather than adding to it.
                SUBSCRIPTIONS_DESCRIPTOR.index -> builder.subscriptions = deserializer.deserializeList(SUBSCRIPTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Subscription>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and dropped, so [a,
                        // null, b] gives a list of two subscriptions.
                        if (nextHasValue()) col0.add(deserializeSubscriptionDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
