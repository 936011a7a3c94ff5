/*
 * Tests the group operations of GreengrassClient against a StandInService, and then the generated
 * serde layer directly. The end-to-end tests create group "g" with one initial version. They check
 * that get, list and the version operations return the same ids, ARNs and latest version. The
 * remaining tests call operation serializers and deserializers with a fresh ExecutionContext and
 * hand-built HTTP calls. They cover the error path, a missing path value, optional query
 * parameters, null body fields and null list elements.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.GetGroupOperationDeserializer
import aws.sdk.kotlin.services.greengrass.serde.ListGroupsOperationSerializer
import aws.sdk.kotlin.services.greengrass.serde.deserializeListGroupsOperationBody
import aws.sdk.kotlin.services.greengrass.serde.serializeCreateGroupOperationBody
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.core.JsonParseException
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull

class GroupOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    private fun createGroup(): CreateGroupResponse = client.createGroup(CreateGroupRequest {
        name = "g"
        initialVersion = GroupVersion { coreDefinitionVersionArn = "arn:core:1" }
    })

    @Test
    fun createGroupAnswersTheGroupWithItsInitialVersion() {
        val group = createGroup()
        assertNotNull(group.id)
        assertEquals("g", group.name)
        assertNotNull(group.latestVersion)
        // For a group ARN G and version v the expected value is G/versions/v.
        assertEquals(group.arn + "/versions/" + group.latestVersion, group.latestVersionArn)
    }

    @Test
    fun getGroupReadsTheGroupBack() {
        val created = createGroup()
        val group = client.getGroup(GetGroupRequest { groupId = created.id })
        assertEquals(created.arn, group.arn)
        assertEquals("g", group.name)
        assertEquals(created.latestVersion, group.latestVersion)
    }

    @Test
    fun listGroupsFindsTheGroup() {
        val created = createGroup()
        val groups = client.listGroups(ListGroupsRequest {}).groups!!
        // Exactly one group is expected, since the StandInService is new for each test instance.
        assertEquals(listOf(created.id to "g"), groups.map { it.id to it.name })
    }

    @Test
    fun createGroupVersionBecomesTheLatestVersion() {
        val created = createGroup()
        val version = client.createGroupVersion(CreateGroupVersionRequest {
            groupId = created.id
            loggerDefinitionVersionArn = "arn:logger:1"
        })
        assertEquals(created.id, version.id)
        // Creating a version moves the group's latestVersion to it. version.id is the group id,
        // while version.version is the new version's id.
        assertEquals(version.version, client.getGroup(GetGroupRequest { groupId = created.id }).latestVersion)
    }

    @Test
    fun getGroupVersionReadsTheDefinition() {
        val created = createGroup()
        val version = client.getGroupVersion(GetGroupVersionRequest {
            groupId = created.id
            groupVersionId = created.latestVersion
        })
        assertEquals(created.latestVersionArn, version.arn)
        assertEquals("arn:core:1", version.definition?.coreDefinitionVersionArn)
    }

    @Test
    fun listGroupVersionsGivesEveryVersion() {
        val created = createGroup()
        // The added version sets no definition ARNs. The list must give versions in creation
        // order, initial first.
        val added = client.createGroupVersion(CreateGroupVersionRequest { groupId = created.id })
        val versions = client.listGroupVersions(ListGroupVersionsRequest { groupId = created.id }).versions!!
        assertEquals(listOf(created.latestVersion, added.version), versions.map { it.version })
    }

    @Test
    fun unknownGroupIdGivesBadRequestWithTheServiceMessage() {
        val e = assertFailsWith<BadRequestException> { client.getGroup(GetGroupRequest { groupId = "nope" }) }
        assertEquals("nope was not found", e.message)
        // Besides the message, the exception's error metadata records BadRequestException as the
        // error code.
        assertEquals("BadRequestException", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun errorBodyThatIsNotJsonGivesGreengrassExceptionCausedByTheParseFailure() {
        val payload = "<html>bad gateway</html>".toByteArray()
        // With no error type header and an HTML body, JSON parsing fails. The deserializer wraps
        // the Jackson JsonParseException as the cause of a GreengrassException.
        val call = HttpCall(HttpResponse(HttpStatusCode(502), Headers(emptyMap()), HttpBody.fromBytes(payload)))
        val e = assertFailsWith<GreengrassException> { GetGroupOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
        assertIs<JsonParseException>(e.cause)
    }

    @Test
    fun nullGroupIdFailsBeforeAnyRequestIsSent() {
        // Nothing listens on port 1: a request that was sent would fail to connect instead.
        val e = assertFailsWith<IllegalArgumentException> { GreengrassClient("http://127.0.0.1:1").getGroup(GetGroupRequest {}) }
        // The check happens while the request is built, because groupId fills part of the URI
        // path.
        assertEquals("groupId is bound to the URI and must not be null", e.message)
    }

    @Test
    fun listGroupsSendsQueryParametersOnlyWhenSet() {
        fun query(block: ListGroupsRequest.Builder.() -> Unit) =
            ListGroupsOperationSerializer().serialize(ExecutionContext(), ListGroupsRequest(block)).url.parameters.encoded
        // With nothing set, no parameter is written, not even an empty one.
        assertEquals("", query {})
        // The slash in "a/b" is encoded as %2F.
        assertEquals("NextToken=a%2Fb", query { nextToken = "a/b" })
        // With both set, MaxResults comes before NextToken, joined by &.
        assertEquals("MaxResults=5&NextToken=t", query { maxResults = "5"; nextToken = "t" })
    }

    @Test
    fun nullFieldsAreLeftOutOfTheBody() {
        val body = serializeCreateGroupOperationBody(ExecutionContext(), CreateGroupRequest { name = "g" })
        // Only Name is written; unset fields such as initialVersion do not appear as null.
        assertEquals("""{"Name":"g"}""", body.decodeToString())
    }

    @Test
    fun nullListElementsAreDropped() {
        val builder = ListGroupsResponse.Builder()
        // The null element is skipped and the unknown Extra field is ignored, while NextToken
        // after the list is still read.
        deserializeListGroupsOperationBody(builder, """{"Groups":[null,{"Id":"a","Extra":[1]}],"NextToken":"n"}""".toByteArray())
        assertEquals(listOf("a"), builder.build().groups!!.map { it.id })
        assertEquals("n", builder.build().nextToken)
    }
}
