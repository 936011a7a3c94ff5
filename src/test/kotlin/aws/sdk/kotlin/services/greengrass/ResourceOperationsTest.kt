/*
 * Tests the resource definition operations of GreengrassClient. The client cannot create a
 * resource definition, so createDefinition posts JSON named "r" with one tag to the StandInService
 * and keeps the returned Id. createVersion then adds a version through the client with two
 * resources: a local device and a Secrets Manager secret. The tests check the version id and ARN
 * shape, that getResourceDefinition reports that version as latest, and that each resource reads
 * back with only the container member it was given.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import com.fasterxml.jackson.databind.ObjectMapper
import standin.StandInService
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ResourceOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /** No operation of the client makes a resource definition: it is posted to the stand-in as plain JSON. */
    private fun createDefinition(): String {
        val request = HttpRequest.newBuilder(URI("${standIn.url}/greengrass/definition/resources"))
            .POST(HttpRequest.BodyPublishers.ofString("""{"Name":"r","tags":{"team":"a"}}""")).build()
        val body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
        // Only Id is taken from the answer; name and tags are checked later through
        // getResourceDefinition.
        return ObjectMapper().readTree(body).get("Id").asText()
    }

    /**
     * Each resource's container sets exactly one member, and the read-back test checks that the
     * other member stays null.
     */
    private fun createVersion(definitionId: String): CreateResourceDefinitionVersionResponse =
        client.createResourceDefinitionVersion(CreateResourceDefinitionVersionRequest {
            resourceDefinitionId = definitionId
            resources = listOf(
                Resource {
                    id = "dev"
                    name = "serial"
                    resourceDataContainer = ResourceDataContainer {
                        localDeviceResourceData = LocalDeviceResourceData {
                            sourcePath = "/dev/ttyS0"
                            groupOwnerSetting = GroupOwnerSetting { autoAddGroupOwner = true }
                        }
                    }
                },
                Resource {
                    id = "sec"
                    name = "secret"
                    resourceDataContainer = ResourceDataContainer {
                        secretsManagerSecretResourceData = SecretsManagerSecretResourceData {
                            arn = "arn:secret:1"
                            additionalStagingLabelsToDownload = listOf("next")
                        }
                    }
                },
            )
        })

    @Test
    fun createResourceDefinitionVersionAnswersTheNewVersion() {
        val definitionId = createDefinition()
        val version = createVersion(definitionId)
        assertEquals(definitionId, version.id)
        // The ARN must end with /resources/<definition id>/versions/<version>, for example
        // /resources/abc/versions/v1 for definition abc and version v1.
        assertTrue(version.arn!!.endsWith("/resources/$definitionId/versions/${version.version}"))
    }

    @Test
    fun getResourceDefinitionReadsTheDefinitionBack() {
        val definitionId = createDefinition()
        val version = createVersion(definitionId)
        val definition = client.getResourceDefinition(GetResourceDefinitionRequest { resourceDefinitionId = definitionId })
        assertEquals(definitionId, definition.id)
        assertEquals("r", definition.name)
        assertEquals(mapOf("team" to "a"), definition.tags)
        // The posted definition had no initial version, so the version from createVersion must be
        // reported as latest, by both id and ARN.
        assertEquals(version.version, definition.latestVersion)
        assertEquals(version.arn, definition.latestVersionArn)
    }

    @Test
    fun getResourceDefinitionVersionReadsEachResourceWithItsOneContainerMember() {
        val definitionId = createDefinition()
        val created = createVersion(definitionId)
        val version = client.getResourceDefinitionVersion(GetResourceDefinitionVersionRequest {
            resourceDefinitionId = definitionId
            resourceDefinitionVersionId = created.version
        })
        assertEquals(created.arn, version.arn)
        // Destructuring takes the first two resources in the order they were sent; a list with
        // fewer than two would throw.
        val (device, secret) = version.definition!!.resources!!
        assertEquals("dev" to "serial", device.id to device.name)
        val deviceData = device.resourceDataContainer!!.localDeviceResourceData!!
        assertEquals("/dev/ttyS0", deviceData.sourcePath)
        // Compared with true through a safe call, so a missing groupOwnerSetting fails the
        // assertion instead of throwing.
        assertEquals(true, deviceData.groupOwnerSetting?.autoAddGroupOwner)
        // The device resource must not pick up a secret member on the way back, and the secret
        // must not pick up device data.
        assertNull(device.resourceDataContainer!!.secretsManagerSecretResourceData)
        assertEquals("sec" to "secret", secret.id to secret.name)
        val secretData = secret.resourceDataContainer!!.secretsManagerSecretResourceData!!
        assertEquals("arn:secret:1", secretData.arn)
        assertEquals(listOf("next"), secretData.additionalStagingLabelsToDownload)
        assertNull(secret.resourceDataContainer!!.localDeviceResourceData)
    }
}
