/*
 * Tests the function definition read operations of GreengrassClient. The client cannot create a
 * function definition, so the test posts raw JSON to the StandInService. The Id, Arn and version
 * fields of that JSON answer are the expected values for the client's get and list calls. The
 * full-version test round-trips: the version read back is serialized again with the generated
 * serializer and must equal the posted JSON as a tree. A last test runs the body deserializer
 * directly to show that unknown enum strings are kept.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.deserializeGetFunctionDefinitionVersionOperationBody
import aws.sdk.kotlin.services.greengrass.serde.serializeFunctionDefinitionVersionDocument
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import com.fasterxml.jackson.databind.JsonNode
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

class FunctionDefinitionOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)
    private val mapper = ObjectMapper()

    @AfterTest
    fun stop() = standIn.stop()

    /**
     * The version holds a default config and two functions, one with a full configuration
     * (environment variables, two resource policies, a run-as identity) and one minimal with a
     * runtime override. Values such as MemorySize 16384 and RunAs Gid/Uid 0 must come back
     * unchanged, because the round-trip test compares whole JSON trees.
     */
    private val version = """{
        "DefaultConfig": {"Execution": {"IsolationMode": "NoContainer", "RunAs": {"Gid": 0, "Uid": 0}}},
        "Functions": [
            {"Id": "f1", "FunctionArn": "arn:function:one:1", "FunctionConfiguration": {
                "EncodingType": "json", "Executable": "one.handler", "ExecArgs": "-v", "MemorySize": 16384, "Pinned": true, "Timeout": 30,
                "Environment": {
                    "AccessSysfs": false,
                    "Variables": {"LEVEL": "debug"},
                    "ResourceAccessPolicies": [{"ResourceId": "r1", "Permission": "rw"}, {"ResourceId": "r2", "Permission": "ro"}],
                    "Execution": {"IsolationMode": "GreengrassContainer", "RunAs": {"Gid": 1000, "Uid": 1001}}}}},
            {"Id": "f2", "FunctionArn": "arn:function:two:1", "FunctionConfiguration": {"Executable": "two.handler", "FunctionRuntimeOverride": "python3.8"}}
        ]}"""

    /** No operation in the client creates a function definition, so the test posts one to the stand-in. */
    private fun post(path: String, json: String): JsonNode {
        // The status code is not checked: the body is parsed as JSON as it is, and a new JDK
        // HttpClient is built for each call.
        val request = HttpRequest.newBuilder(URI(standIn.url + path)).POST(HttpRequest.BodyPublishers.ofString(json)).build()
        return mapper.readTree(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body())
    }

    private fun createDefinition(): JsonNode =
        post("/greengrass/definition/functions", """{"Name": "fd", "tags": {"team": "a"}, "InitialVersion": $version}""")

    @Test
    fun getFunctionDefinitionReadsTheDefinitionBack() {
        val created = createDefinition()
        val definition = client.getFunctionDefinition(GetFunctionDefinitionRequest { functionDefinitionId = created["Id"].asText() })
        assertEquals(created["Arn"].asText(), definition.arn)
        assertEquals("fd", definition.name)
        assertEquals(created["LatestVersion"].asText(), definition.latestVersion)
        assertEquals(mapOf("team" to "a"), definition.tags)
    }

    @Test
    fun getFunctionDefinitionVersionReadsTheWholeVersion() {
        val created = createDefinition()
        val answer = client.getFunctionDefinitionVersion(GetFunctionDefinitionVersionRequest {
            functionDefinitionId = created["Id"].asText()
            functionDefinitionVersionId = created["LatestVersion"].asText()
        })
        assertEquals(created["LatestVersionArn"].asText(), answer.arn)
        val definition = answer.definition!!
        // Written back out, the version read must be the JSON that was posted.
        val written = JsonSerializer().also { serializeFunctionDefinitionVersionDocument(it, definition) }.toByteArray()
        assertEquals(mapper.readTree(version), mapper.readTree(written))
        val configuration = definition.functions!![0].functionConfiguration!!
        assertEquals(EncodingType.Json, configuration.encodingType)
        assertEquals(FunctionIsolationMode.GreengrassContainer, configuration.environment!!.execution!!.isolationMode)
        // The order Rw, Ro follows the posted list: r1 with rw, then r2 with ro.
        assertEquals(listOf(Permission.Rw, Permission.Ro), configuration.environment!!.resourceAccessPolicies!!.map { it.permission })
        // Function f1's own execution is GreengrassContainer while the default stays NoContainer,
        // so the two Execution objects are read separately.
        assertEquals(FunctionIsolationMode.NoContainer, definition.defaultConfig!!.execution!!.isolationMode)
    }

    @Test
    fun listFunctionDefinitionsFindsTheDefinition() {
        val created = createDefinition()
        val definitions = client.listFunctionDefinitions(ListFunctionDefinitionsRequest {}).definitions!!
        // The list must hold exactly this one entry, since each test instance has its own
        // StandInService.
        assertEquals(listOf(created["Id"].asText() to "fd"), definitions.map { it.id to it.name })
    }

    @Test
    fun listFunctionDefinitionVersionsGivesEveryVersion() {
        val created = createDefinition()
        val id = created["Id"].asText()
        // An empty Functions list is enough to add a second version. The list must then give the
        // initial version first and the added one second.
        val added = post("/greengrass/definition/functions/$id/versions", """{"Functions": []}""")
        val versions = client.listFunctionDefinitionVersions(ListFunctionDefinitionVersionsRequest { functionDefinitionId = id }).versions!!
        assertEquals(listOf(created["LatestVersion"].asText(), added["Version"].asText()), versions.map { it.version })
    }

    @Test
    fun deleteFunctionDefinitionRemovesIt() {
        val id = createDefinition()["Id"].asText()
        client.deleteFunctionDefinition(DeleteFunctionDefinitionRequest { functionDefinitionId = id })
        // Once the definition is deleted, a get of the same id fails with BadRequestException.
        assertFailsWith<BadRequestException> { client.getFunctionDefinition(GetFunctionDefinitionRequest { functionDefinitionId = id }) }
    }

    @Test
    fun unknownEnumValuesAreKept() {
        val builder = GetFunctionDefinitionVersionResponse.Builder()
        // "xml", "wo" and "Vm" parse without error, and each enum field keeps its raw string in
        // SdkUnknown, so values the model does not know are not lost.
        deserializeGetFunctionDefinitionVersionOperationBody(builder, """{"Definition": {"Functions": [{"FunctionConfiguration": {"EncodingType": "xml",
            "Environment": {"ResourceAccessPolicies": [{"Permission": "wo"}], "Execution": {"IsolationMode": "Vm"}}}}]}}""".toByteArray())
        val configuration = builder.build().definition!!.functions!![0].functionConfiguration!!
        assertEquals(EncodingType.SdkUnknown("xml"), configuration.encodingType)
        assertEquals(Permission.SdkUnknown("wo"), configuration.environment!!.resourceAccessPolicies!![0].permission)
        assertEquals(FunctionIsolationMode.SdkUnknown("Vm"), configuration.environment!!.execution!!.isolationMode)
    }
}
