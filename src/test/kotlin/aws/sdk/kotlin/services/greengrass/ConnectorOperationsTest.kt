/*
 * Tests the client's connector definition operations against a local service started by
 * StandInService on a free port. One further test runs against a bare HttpServer that records
 * query strings. Records are seeded with raw JSON POSTs through post, which returns the Id field
 * of the reply, and are then read or removed through the client's list and delete calls.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import standin.StandInService
import java.net.InetSocketAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ConnectorOperationsTest {
    /**
     * Port 0 lets the system choose a free port. stop shuts the service down after each test.
     */
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /** Puts a record into the stand-in with a plain JSON POST and answers its id. */
    private fun post(path: String, json: String): String {
        val request = HttpRequest.newBuilder(URI(standIn.url + path)).POST(HttpRequest.BodyPublishers.ofString(json)).build()
        // The reply body is parsed with Jackson, and its Id field is returned as text for use in
        // later requests.
        return ObjectMapper().readTree(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).get("Id").asText()
    }

    @Test
    fun listConnectorDefinitionsFindsBoth() {
        val first = post("/greengrass/definition/connectors", """{"Name":"first"}""")
        val second = post("/greengrass/definition/connectors", """{"Name":"second"}""")
        val definitions = client.listConnectorDefinitions(ListConnectorDefinitionsRequest {}).definitions!!
        // The expected list is in creation order, so the service must list definitions in the
        // order they were posted.
        assertEquals(listOf(first to "first", second to "second"), definitions.map { it.id to it.name })
    }

    @Test
    fun listConnectorDefinitionVersionsGivesEachVersion() {
        // The definition is created with an initial version, and a second version is posted to it,
        // giving two versions in all.
        val id = post("/greengrass/definition/connectors", """{"Name":"c","InitialVersion":{"Connectors":[]}}""")
        post("/greengrass/definition/connectors/$id/versions", """{"Connectors":[]}""")
        val versions = client.listConnectorDefinitionVersions(ListConnectorDefinitionVersionsRequest { connectorDefinitionId = id }).versions!!
        assertEquals(listOf(id, id), versions.map { it.id })
        // Both versions carry the definition id, and two distinct version values show that each
        // got its own version id.
        assertEquals(2, versions.mapNotNull { it.version }.toSet().size)
    }

    @Test
    fun deleteConnectorDefinitionRemovesIt() {
        val id = post("/greengrass/definition/connectors", """{"Name":"c"}""")
        client.deleteConnectorDefinition(DeleteConnectorDefinitionRequest { connectorDefinitionId = id })
        // After deletion the list is empty. A second delete of the same id must then fail with
        // BadRequestException, the one error code the client maps to its own type.
        assertEquals(emptyList(), client.listConnectorDefinitions(ListConnectorDefinitionsRequest {}).definitions)
        assertFailsWith<BadRequestException> { client.deleteConnectorDefinition(DeleteConnectorDefinitionRequest { connectorDefinitionId = id }) }
    }

    @Test
    fun pagingParametersReachTheServiceOnlyWhenSet() {
        val queries = mutableListOf<String?>()
        // The server answers every path with 200 and the two-byte body {} and records each
        // request's raw query, so the test sees exactly what the client puts in the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val recording = GreengrassClient("http://127.0.0.1:${server.address.port}")
            recording.listConnectorDefinitions(ListConnectorDefinitionsRequest {})
            recording.listConnectorDefinitions(ListConnectorDefinitionsRequest { maxResults = "2"; nextToken = "t" })
            recording.listConnectorDefinitionVersions(ListConnectorDefinitionVersionsRequest { connectorDefinitionId = "c"; nextToken = "t" })
        } finally {
            server.stop(0)
        }
        // The first call sets no paging members and sends no query at all (null). The second sends
        // both, MaxResults before NextToken, and the third sends only NextToken.
        assertEquals(listOf(null, "MaxResults=2&NextToken=t", "NextToken=t"), queries)
    }
}
