/*
 * Tests the client's core definition operations end to end against the local service started by
 * StandInService: create, add a version, get, list and delete. Each test makes a fresh definition
 * through createCoreDefinition, named c with one core and one tag. It then checks the ids, ARNs,
 * tags and core fields that the service answers.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class CoreDefinitionOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /**
     * core(n) gives a Core whose id and ARNs all carry n. syncShadow is true only for n == 1, so
     * core(1) and core(2) differ in that flag.
     */
    private fun core(n: Int) = Core {
        id = "core$n"
        thingArn = "arn:thing:$n"
        certificateArn = "arn:cert:$n"
        syncShadow = n == 1
    }

    private fun createCoreDefinition(): CreateCoreDefinitionResponse = client.createCoreDefinition(CreateCoreDefinitionRequest {
        name = "c"
        initialVersion = CoreDefinitionVersion { cores = listOf(core(0)) }
        tags = mapOf("team" to "edge")
    })

    @Test
    fun createCoreDefinitionAnswersTheDefinitionWithItsInitialVersion() {
        val created = createCoreDefinition()
        assertNotNull(created.id)
        assertEquals("c", created.name)
        // For a definition ARN A and version v, the latest version ARN must be A/versions/v.
        assertEquals(created.arn + "/versions/" + created.latestVersion, created.latestVersionArn)
        val initial = client.getCoreDefinitionVersion(GetCoreDefinitionVersionRequest {
            coreDefinitionId = created.id
            coreDefinitionVersionId = created.latestVersion
        })
        // The initial version holds core(0) only, so its single thing ARN is arn:thing:0.
        assertEquals(listOf("arn:thing:0"), initial.definition?.cores?.map { it.thingArn })
    }

    @Test
    fun createCoreDefinitionVersionBecomesTheLatestVersion() {
        val created = createCoreDefinition()
        val version = client.createCoreDefinitionVersion(CreateCoreDefinitionVersionRequest {
            coreDefinitionId = created.id
            cores = listOf(core(1), core(2))
        })
        assertEquals(created.id, version.id)
        assertEquals(created.arn + "/versions/" + version.version, version.arn)
        // Adding a version must move the definition's latestVersion to that new version.
        assertEquals(version.version, client.getCoreDefinition(GetCoreDefinitionRequest { coreDefinitionId = created.id }).latestVersion)
    }

    @Test
    fun getCoreDefinitionReadsTheDefinitionBack() {
        val created = createCoreDefinition()
        val definition = client.getCoreDefinition(GetCoreDefinitionRequest { coreDefinitionId = created.id })
        assertEquals(created.arn, definition.arn)
        assertEquals("c", definition.name)
        assertEquals(created.latestVersion, definition.latestVersion)
        // The tag given at creation must come back unchanged from a get.
        assertEquals(mapOf("team" to "edge"), definition.tags)
    }

    @Test
    fun getCoreDefinitionVersionReadsBothCores() {
        val created = createCoreDefinition()
        val added = client.createCoreDefinitionVersion(CreateCoreDefinitionVersionRequest {
            coreDefinitionId = created.id
            cores = listOf(core(1), core(2))
        })
        val version = client.getCoreDefinitionVersion(GetCoreDefinitionVersionRequest {
            coreDefinitionId = created.id
            coreDefinitionVersionId = added.version
        })
        assertEquals(added.arn, version.arn)
        val cores = version.definition?.cores!!
        assertEquals(listOf("arn:thing:1", "arn:thing:2"), cores.map { it.thingArn })
        // core(1) has syncShadow true and core(2) has false, so the pairs check that the flag
        // survives the round trip for each core and in order.
        assertEquals(listOf("core1" to true, "core2" to false), cores.map { it.id to it.syncShadow })
        assertEquals("arn:cert:2", cores[1].certificateArn)
    }

    @Test
    fun listCoreDefinitionsFindsTheDefinition() {
        val created = createCoreDefinition()
        val definitions = client.listCoreDefinitions(ListCoreDefinitionsRequest {}).definitions!!
        // A fresh service holds only this definition, so the list must contain exactly one entry.
        assertEquals(listOf(created.id to created.latestVersionArn), definitions.map { it.id to it.latestVersionArn })
    }

    @Test
    fun deleteCoreDefinitionMakesALaterGetFail() {
        val created = createCoreDefinition()
        client.deleteCoreDefinition(DeleteCoreDefinitionRequest { coreDefinitionId = created.id })
        val e = assertFailsWith<BadRequestException> { client.getCoreDefinition(GetCoreDefinitionRequest { coreDefinitionId = created.id }) }
        // The message the service sends is carried into the exception unchanged, for example "<id>
        // was not found".
        assertEquals("${created.id} was not found", e.message)
    }
}
