/*
 * Tests the logger definition operations of GreengrassClient. A fixed list of two loggers, a
 * file-system system logger and a CloudWatch Lambda logger, is sent as the initial version of
 * definition "logs". The tests then read back the definition, its version and its version list and
 * compare them with what was sent. A last test calls the version body deserializer directly to
 * show how enum strings it does not recognize are kept.
 */
package aws.sdk.kotlin.services.greengrass

import aws.sdk.kotlin.services.greengrass.model.*
import aws.sdk.kotlin.services.greengrass.serde.deserializeGetLoggerDefinitionVersionOperationBody
import standin.StandInService
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class LoggerOperationsTest {
    private val standIn = StandInService.start(0)
    private val client = GreengrassClient(standIn.url)

    @AfterTest
    fun stop() = standIn.stop()

    /**
     * Used both to create the definition and as the expected value in
     * getLoggerDefinitionVersionReadsBothLoggers. After a round trip, Logger equality must hold
     * field by field, including space 128 and 5.
     */
    private val loggers = listOf(
        Logger { id = "sys"; component = LoggerComponent.GreengrassSystem; level = LoggerLevel.Info; type = LoggerType.FileSystem; space = 128 },
        Logger { id = "fn"; component = LoggerComponent.Lambda; level = LoggerLevel.Debug; type = LoggerType.AwsCloudWatch; space = 5 },
    )

    private fun createDefinition(): CreateLoggerDefinitionResponse = client.createLoggerDefinition(CreateLoggerDefinitionRequest {
        name = "logs"
        // this@LoggerOperationsTest is needed because inside the builder block the bare name
        // loggers means the builder's own property.
        initialVersion = LoggerDefinitionVersion { loggers = this@LoggerOperationsTest.loggers }
    })

    @Test
    fun createLoggerDefinitionAnswersTheDefinitionWithItsInitialVersion() {
        val created = createDefinition()
        assertNotNull(created.id)
        assertEquals("logs", created.name)
        // For a definition ARN A and version v the expected value is A/versions/v.
        assertEquals(created.arn + "/versions/" + created.latestVersion, created.latestVersionArn)
    }

    @Test
    fun getLoggerDefinitionReadsTheDefinitionBack() {
        val created = createDefinition()
        val definition = client.getLoggerDefinition(GetLoggerDefinitionRequest { loggerDefinitionId = created.id })
        assertEquals(created.arn, definition.arn)
        assertEquals("logs", definition.name)
        assertEquals(created.latestVersion, definition.latestVersion)
    }

    @Test
    fun getLoggerDefinitionVersionReadsBothLoggers() {
        val created = createDefinition()
        val version = client.getLoggerDefinitionVersion(GetLoggerDefinitionVersionRequest {
            loggerDefinitionId = created.id
            loggerDefinitionVersionId = created.latestVersion
        })
        assertEquals(created.latestVersionArn, version.arn)
        // Whole Logger objects are compared, so id, component, level, type and space must all
        // survive serialization and deserialization.
        assertEquals(loggers, version.definition?.loggers)
    }

    @Test
    fun listLoggerDefinitionVersionsGivesTheInitialVersion() {
        val created = createDefinition()
        val versions = client.listLoggerDefinitionVersions(ListLoggerDefinitionVersionsRequest { loggerDefinitionId = created.id }).versions!!
        // The initial version is the only one, and its list entry carries the definition id with
        // its version.
        assertEquals(listOf(created.id to created.latestVersion), versions.map { it.id to it.version })
    }

    @Test
    fun unknownEnumValuesAreKept() {
        val builder = GetLoggerDefinitionVersionResponse.Builder()
        // The test holds that neither "Debug" nor "Syslog" is a recognized wire value, so each is
        // kept as SdkUnknown with the raw text.
        deserializeGetLoggerDefinitionVersionOperationBody(builder, """{"Definition":{"Loggers":[{"Level":"Debug","Type":"Syslog"}]}}""".toByteArray())
        val logger = builder.build().definition!!.loggers!!.single()
        assertEquals(LoggerLevel.SdkUnknown("Debug"), logger.level)
        assertEquals(LoggerType.SdkUnknown("Syslog"), logger.type)
    }
}
