/*
 * Tests the subscription definition operations of GreengrassClient. subscription(n) builds
 * subscription s<n> from cloud on topic/<n> to arn:function:<n>. fields reduces a list to those
 * four values per entry, so read-back lists are compared by content alone. Definition "subs"
 * starts with subscriptions 1 and 2, and the tests add a version with subscription 3, read
 * versions back and list definitions. The last test runs the version serializer directly to check
 * how the client token header is written.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.CreateSubscriptionDefinitionVersionOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class SubscriptionOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    private fun subscription(n: Int) = Subscription { id = "s$n"; source = "cloud"; subject = "topic/$n"; target = "arn:function:$n" }

    /**
     * A null list fails through !!. For subscription(1) the entry is [s1, cloud, topic/1,
     * arn:function:1].
     */
    private fun fields(subscriptions: List<Subscription>?) = subscriptions!!.map { listOf(it.id, it.source, it.subject, it.target) }

    private fun createDefinition(): CreateSubscriptionDefinitionResponse = client.createSubscriptionDefinition(CreateSubscriptionDefinitionRequest {
        name = "subs"
        initialVersion = SubscriptionDefinitionVersion { subscriptions = listOf(subscription(1), subscription(2)) }
    })

    /**
     * Both ids are nullable so that nullable response fields can be passed as they are.
     */
    private fun getVersion(definitionId: String?, versionId: String?) = client.getSubscriptionDefinitionVersion(GetSubscriptionDefinitionVersionRequest {
        subscriptionDefinitionId = definitionId
        subscriptionDefinitionVersionId = versionId
    })

    @Test
    fun createSubscriptionDefinitionAnswersTheDefinitionWithItsInitialVersion() {
        val created = createDefinition()
        assertNotNull(created.id)
        assertEquals("subs", created.name)
        assertNotNull(created.latestVersion)
        assertEquals(created.arn + "/versions/" + created.latestVersion, created.latestVersionArn)
    }

    @Test
    fun createSubscriptionDefinitionVersionAddsAVersionWithItsSubscriptions() {
        val created = createDefinition()
        val version = client.createSubscriptionDefinitionVersion(CreateSubscriptionDefinitionVersionRequest {
            subscriptionDefinitionId = created.id
            subscriptions = listOf(subscription(3))
        })
        assertEquals(created.id, version.id)
        val read = getVersion(created.id, version.version)
        assertEquals(version.arn, read.arn)
        // The new version holds only subscription 3; the subscriptions of the initial version are
        // not carried into it.
        assertEquals(fields(listOf(subscription(3))), fields(read.definition?.subscriptions))
    }

    @Test
    fun getSubscriptionDefinitionVersionReadsTheInitialSubscriptions() {
        val created = createDefinition()
        val read = getVersion(created.id, created.latestVersion)
        assertEquals(created.latestVersionArn, read.arn)
        assertEquals(created.latestVersion, read.version)
        // The initial version returns subscriptions 1 and 2 in the order they were sent.
        assertEquals(fields(listOf(subscription(1), subscription(2))), fields(read.definition?.subscriptions))
    }

    @Test
    fun listSubscriptionDefinitionsFindsTheDefinition() {
        val created = createDefinition()
        val definitions = client.listSubscriptionDefinitions(ListSubscriptionDefinitionsRequest {}).definitions!!
        // Each listed definition reports its id, name and latest version, and only this one
        // definition is expected.
        assertEquals(listOf(listOf(created.id, "subs", created.latestVersion)), definitions.map { listOf(it.id, it.name, it.latestVersion) })
    }

    @Test
    fun createSubscriptionDefinitionVersionLeavesAnEmptyClientTokenOut() {
        // Collects the values of every X-Amzn-Client-Token header the serializer writes for the
        // given token.
        fun tokens(token: String) = CreateSubscriptionDefinitionVersionOperationSerializer()
            .serialize(ExecutionContext(), CreateSubscriptionDefinitionVersionRequest { subscriptionDefinitionId = "d"; amznClientToken = token })
            .headers.entries.filter { it.first == "X-Amzn-Client-Token" }.map { it.second }
        // An empty token writes no header at all, while "t" writes exactly one header with that
        // value.
        assertEquals(emptyList(), tokens(""))
        assertEquals(listOf("t"), tokens("t"))
    }
}
