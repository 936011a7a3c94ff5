/*
 * Tests the group certificate authority operations of GreengrassClient. Each test instance first
 * creates group "g" through the client in a field initializer, so the authority and configuration
 * calls always have a group id and ARN to work with. The last test passes a hand-built HTTP 500
 * response straight to the error handler. It checks that the X-Amzn-ErrorType header selects the
 * exception type and that the body's Message becomes its message.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.throwGetGroupCertificateAuthorityError
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class GroupCertificateAuthorityOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /**
     * Declared after client because field initializers run in declaration order, so the client
     * exists when the group is created.
     */
    private val group = client.createGroup(CreateGroupRequest { name = "g" })

    /**
     * The !! makes a test fail at once if the answer carries no ARN.
     */
    private fun createAuthority(): String =
        client.createGroupCertificateAuthority(CreateGroupCertificateAuthorityRequest { groupId = group.id }).groupCertificateAuthorityArn!!

    @Test
    fun createGroupCertificateAuthorityAnswersItsArnUnderTheGroup() {
        // The authority ARN extends the group ARN. For a group ARN G it looks like
        // G/certificateauthorities/<id>.
        assertTrue(createAuthority().startsWith(group.arn + "/certificateauthorities/"))
    }

    @Test
    fun getGroupCertificateAuthorityReadsItBackById() {
        val arn = createAuthority()
        val authority = client.getGroupCertificateAuthority(GetGroupCertificateAuthorityRequest {
            groupId = group.id
            // The authority id is the segment after the last slash of the ARN. For
            // G/certificateauthorities/abc it is "abc".
            certificateAuthorityId = arn.substringAfterLast('/')
        })
        assertEquals(arn, authority.groupCertificateAuthorityArn)
        assertEquals(arn.substringAfterLast('/'), authority.groupCertificateAuthorityId)
        assertTrue(authority.pemEncodedCertificate!!.startsWith("-----BEGIN CERTIFICATE-----\n"))
    }

    @Test
    fun getGroupCertificateConfigurationAnswersTheExpiryFigures() {
        val configuration = client.getGroupCertificateConfiguration(GetGroupCertificateConfigurationRequest { groupId = group.id })
        assertEquals(group.id, configuration.groupId)
        // Both values are strings of milliseconds: 157680000000 ms is 1825 days and 604800000 ms
        // is 7 days.
        assertEquals("157680000000", configuration.certificateAuthorityExpiryInMilliseconds)
        assertEquals("604800000", configuration.certificateExpiryInMilliseconds)
    }

    @Test
    fun internalServerErrorIsMappedToItsException() {
        val payload = """{"Message":"boom"}""".toByteArray()
        val headers = Headers(mapOf("X-Amzn-ErrorType" to listOf("InternalServerErrorException")))
        val call = HttpCall(HttpResponse(HttpStatusCode(500), headers, HttpBody.fromBytes(payload)))
        // ExecutionContext() is a fresh empty context; the handler is expected to throw, never to
        // return.
        val e = assertFailsWith<InternalServerErrorException> { throwGetGroupCertificateAuthorityError(ExecutionContext(), call, payload) }
        assertEquals("boom", e.message)
    }
}
