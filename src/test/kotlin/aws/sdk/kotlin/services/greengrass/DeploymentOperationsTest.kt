/*
 * Tests the client's deployment, bulk deployment, software update, runtime configuration and tag
 * operations against the local service started by StandInService. Deployments and runtime
 * configurations are seeded with raw JSON through post, which requires status 200, and are then
 * read back through the client. One test calls serializeCreateSoftwareUpdateJobOperationBody
 * directly to check the exact JSON its enums produce.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.serializeCreateSoftwareUpdateJobOperationBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import standin.StandInService
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class DeploymentOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /** Puts a record into the stand-in with a plain JSON request, as no operation of the client makes it. */
    private fun post(path: String, json: String) {
        val request = HttpRequest.newBuilder(URI(standIn.url + path)).POST(HttpRequest.BodyPublishers.ofString(json)).build()
        // The body is discarded and only the status is checked, so a failed seed stops the test
        // here rather than in a later read.
        assertEquals(200, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode())
    }

    /**
     * Every bulk deployment test starts one with the same role, input file and tag.
     */
    private fun startBulkDeployment() = client.startBulkDeployment(StartBulkDeploymentRequest {
        executionRoleArn = "arn:role:1"
        inputFileUri = "s3://bucket/input.json"
        tags = mapOf("team" to "a")
    })

    @Test
    fun listDeploymentsGivesTheGroupsDeployments() {
        val groupId = client.createGroup(CreateGroupRequest { name = "g" }).id
        // The seed uses the wire value NewDeployment, which the client must read back as
        // DeploymentType.NewDeployment.
        post("/greengrass/groups/$groupId/deployments", """{"DeploymentId":"d1","DeploymentType":"NewDeployment","GroupArn":"arn:g"}""")
        val deployments = client.listDeployments(ListDeploymentsRequest { this.groupId = groupId }).deployments!!
        assertEquals(listOf(Triple("d1", DeploymentType.NewDeployment, "arn:g")), deployments.map { Triple(it.deploymentId, it.deploymentType, it.groupArn) })
    }

    @Test
    fun resetDeploymentsRecordsAResetDeployment() {
        val groupId = client.createGroup(CreateGroupRequest { name = "g" }).id
        val reset = client.resetDeployments(ResetDeploymentsRequest { this.groupId = groupId; force = true })
        val deployments = client.listDeployments(ListDeploymentsRequest { this.groupId = groupId }).deployments!!
        // The id and ARN answered by the reset must match the one deployment later listed for the
        // group, whose type is ResetDeployment.
        assertEquals(listOf(Triple(reset.deploymentId, reset.deploymentArn, DeploymentType.ResetDeployment)), deployments.map { Triple(it.deploymentId, it.deploymentArn, it.deploymentType) })
    }

    @Test
    fun startBulkDeploymentAnswersItsIdAndArn() {
        val started = startBulkDeployment()
        assertNotNull(started.bulkDeploymentId)
        // The ARN must end with a slash and the id, so an id of abc needs an ARN ending in /abc.
        assertTrue(started.bulkDeploymentArn!!.endsWith("/" + started.bulkDeploymentId))
    }

    @Test
    fun listBulkDeploymentsFindsTheBulkDeployment() {
        val started = startBulkDeployment()
        val listed = client.listBulkDeployments(ListBulkDeploymentsRequest {}).bulkDeployments!!
        assertEquals(listOf(started.bulkDeploymentId to started.bulkDeploymentArn), listed.map { it.bulkDeploymentId to it.bulkDeploymentArn })
        // single() also fails if the list holds anything other than exactly one bulk deployment.
        assertNotNull(listed.single().createdAt)
    }

    @Test
    fun createSoftwareUpdateJobAnswersTheJob() {
        val job = client.createSoftwareUpdateJob(CreateSoftwareUpdateJobRequest {
            s3UrlSignerRole = "arn:role:2"
            softwareToUpdate = SoftwareToUpdate.Core
            updateTargets = listOf("arn:thing:1")
            updateTargetsArchitecture = UpdateTargetsArchitecture.Armv7L
            updateTargetsOperatingSystem = UpdateTargetsOperatingSystem.Raspbian
        })
        assertNotNull(job.iotJobId)
        // As with bulk deployments, the job ARN must end with a slash followed by the job id.
        assertTrue(job.iotJobArn!!.endsWith("/" + job.iotJobId))
    }

    @Test
    fun softwareUpdateEnumsAreWrittenAsTheirServiceValues() {
        // The body is built directly, without the HTTP layer, so the assertion compares exact
        // bytes.
        val body = serializeCreateSoftwareUpdateJobOperationBody(ExecutionContext(), CreateSoftwareUpdateJobRequest {
            softwareToUpdate = SoftwareToUpdate.OtaAgent
            updateAgentLogLevel = UpdateAgentLogLevel.Verbose
            updateTargetsArchitecture = UpdateTargetsArchitecture.X86_64
            updateTargetsOperatingSystem = UpdateTargetsOperatingSystem.AmazonLinux
        })
        // The enum names differ from their wire values: OtaAgent becomes ota_agent, Verbose
        // becomes VERBOSE, X86_64 becomes x86_64 and AmazonLinux becomes amazon_linux. Members
        // left unset, such as s3UrlSignerRole, are absent from the body.
        assertEquals(
            """{"SoftwareToUpdate":"ota_agent","UpdateAgentLogLevel":"VERBOSE","UpdateTargetsArchitecture":"x86_64","UpdateTargetsOperatingSystem":"amazon_linux"}""",
            body.decodeToString(),
        )
    }

    @Test
    fun getThingRuntimeConfigurationReadsTheTelemetryConfiguration() {
        // The seed nests TelemetryConfiguration inside RuntimeConfiguration, and the client reads
        // it back through both levels.
        post("/greengrass/things/t1/runtimeconfig", """{"RuntimeConfiguration":{"TelemetryConfiguration":{"ConfigurationSyncStatus":"InSync","Telemetry":"On"}}}""")
        val telemetry = client.getThingRuntimeConfiguration(GetThingRuntimeConfigurationRequest { thingName = "t1" }).runtimeConfiguration?.telemetryConfiguration
        assertEquals(ConfigurationSyncStatus.InSync, telemetry?.configurationSyncStatus)
        assertEquals(Telemetry.On, telemetry?.telemetry)
    }

    @Test
    fun unknownEnumValueFromTheServiceReadsBackAsSdkUnknown() {
        // Paused is not a Telemetry value the client knows, and the test requires it to survive as
        // SdkUnknown carrying the raw text.
        post("/greengrass/things/t2/runtimeconfig", """{"RuntimeConfiguration":{"TelemetryConfiguration":{"Telemetry":"Paused"}}}""")
        val telemetry = client.getThingRuntimeConfiguration(GetThingRuntimeConfigurationRequest { thingName = "t2" }).runtimeConfiguration?.telemetryConfiguration
        assertEquals(Telemetry.SdkUnknown("Paused"), telemetry?.telemetry)
    }

    @Test
    fun listTagsForResourceGivesTheTagsTheRecordWasCreatedWith() {
        val group = client.createGroup(CreateGroupRequest { name = "g"; tags = mapOf("env" to "test", "team" to "b") })
        // Tags given when the group is created must come back unchanged from listTagsForResource
        // on the group's ARN.
        assertEquals(mapOf("env" to "test", "team" to "b"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = group.arn }).tags)
    }
}
