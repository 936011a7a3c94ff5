/*
 * Tests the device definition operations of GreengrassClient against a StandInService that each
 * test instance starts and @AfterTest stops. A shared helper creates definition "d" with two
 * devices, one with syncShadow set and one without. Each test then checks what the service holds
 * after create, list or delete. The version check reads the stored record over plain HTTP and
 * compares its Definition JSON as a string, so it depends on key order and on unset fields being
 * left out.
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
import kotlin.test.assertFailsWith

class DeviceDefinitionOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    private fun createDeviceDefinition(): CreateDeviceDefinitionResponse = client.createDeviceDefinition(CreateDeviceDefinitionRequest {
        name = "d"
        initialVersion = DeviceDefinitionVersion {
            devices = listOf(
                Device { id = "1"; certificateArn = "arn:cert:1"; thingArn = "arn:thing:1"; syncShadow = true },
                Device { id = "2"; certificateArn = "arn:cert:2"; thingArn = "arn:thing:2" },
            )
        }
    })

    @Test
    fun createDeviceDefinitionRecordsBothDevicesOfTheInitialVersion() {
        val created = createDeviceDefinition()
        assertEquals("d", created.name)
        // No operation of the client reads a version back, so the stand-in's record is read directly.
        val uri = URI("${standIn.url}/greengrass/definition/devices/${created.id}/versions/${created.latestVersion}")
        val body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString()).body()
        // The compare is by string, so it requires the key order the service returns and no
        // SyncShadow key at all for device 2, whose syncShadow was never set.
        assertEquals(
            """{"Devices":[{"CertificateArn":"arn:cert:1","Id":"1","SyncShadow":true,"ThingArn":"arn:thing:1"},""" +
                """{"CertificateArn":"arn:cert:2","Id":"2","ThingArn":"arn:thing:2"}]}""",
            ObjectMapper().readTree(body).get("Definition").toString(),
        )
    }

    @Test
    fun listDeviceDefinitionsFindsItByName() {
        val created = createDeviceDefinition()
        val definitions = client.listDeviceDefinitions(ListDeviceDefinitionsRequest {}).definitions!!
        // single throws if no definition, or more than one, is named "d", so this also checks that
        // the helper made exactly one.
        assertEquals(created.id, definitions.single { it.name == "d" }.id)
    }

    @Test
    fun deleteDeviceDefinitionRemovesIt() {
        val created = createDeviceDefinition()
        client.deleteDeviceDefinition(DeleteDeviceDefinitionRequest { deviceDefinitionId = created.id })
        // After the delete the list comes back empty rather than null, and a second delete of the
        // same id is answered as BadRequestException.
        assertEquals(emptyList(), client.listDeviceDefinitions(ListDeviceDefinitionsRequest {}).definitions)
        assertFailsWith<BadRequestException> { client.deleteDeviceDefinition(DeleteDeviceDefinitionRequest { deviceDefinitionId = created.id }) }
    }
}
