// Stand-in for the service itself, which commands other machines and can't be had here: a plain
// in-memory REST server on 127.0.0.1 that answers the client's requests, so that every operation
// can run end to end. Nothing is persisted; nothing is checked beyond the ids in a path.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID

/**
 * Records are kept by their path. The segment after a collection word (`groups`, `versions`, ...)
 * is a record id, and each such id in a request's path must name a record.
 */
public class StandInService private constructor(private val server: HttpServer) {
    private val mapper = ObjectMapper()
    private val records = LinkedHashMap<String, ObjectNode>()

    /** The base URL that a client is built with. */
    public val url: String get() = "http://127.0.0.1:${server.address.port}"

    public fun stop() {
        server.stop(0)
    }

    private class NotFound(message: String) : Exception(message)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimEnd('/')
        val body = exchange.requestBody.readBytes()
        val (status, answer) = try {
            200 to answer(exchange.requestMethod, path, if (body.isEmpty()) mapper.createObjectNode() else mapper.readTree(body) as ObjectNode)
        } catch (e: NotFound) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", "BadRequestException")
            400 to mapper.createObjectNode().put("Message", e.message)
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(method: String, path: String, body: ObjectNode): ObjectNode {
        answerCertificateAuthorities(method, path, body)?.let { return it }
        answerDeploymentsAndTags(method, path, body)?.let { return it }
        val segments = path.split('/').filter { it.isNotEmpty() }
        for (i in 1 until segments.size) {
            if (segments[i - 1] in collections) {
                val recordPath = "/" + segments.subList(0, i + 1).joinToString("/")
                if (recordPath !in records) throw NotFound("${segments[i]} was not found")
            }
        }
        val isCollection = segments.lastOrNull() in collections
        return when {
            method == "POST" && isCollection -> create(path, body)
            method == "GET" && isCollection -> mapper.createObjectNode().also { answer ->
                val key = if (segments.getOrNull(segments.size - 2) == "definition") "Definitions" else segments.last().replaceFirstChar { it.uppercase() }
                answer.putArray(key).addAll(records.filterKeys { it.substringBeforeLast('/') == path }.values)
            }
            method == "GET" -> records[path] ?: throw NotFound("$path was not found")
            method == "DELETE" -> mapper.createObjectNode().also { records.keys.removeIf { it == path || it.startsWith("$path/") } }
            else -> throw NotFound("no operation answers $method $path")
        }
    }

    /**
     * A reset records a deployment of the group; bulk deployments and software update jobs name
     * their id and ARN after themselves; a POST to a `runtimeconfig` path puts its body there; tags
     * are read from the record with the ARN given. Null for any other path.
     */
    private fun answerDeploymentsAndTags(method: String, path: String, body: ObjectNode): ObjectNode? = when {
        method == "POST" && path.endsWith("/deployments/\$reset") ->
            named(answer(method, path.removeSuffix("/\$reset"), mapper.createObjectNode().put("DeploymentType", "ResetDeployment")), "Deployment")
        method == "POST" && path == "/greengrass/bulk/deployments" -> named(create(path, body), "BulkDeployment")
        method == "GET" && path == "/greengrass/bulk/deployments" -> mapper.createObjectNode().also { answer ->
            answer.putArray("BulkDeployments").addAll(records.filterKeys { it.substringBeforeLast('/') == path }.values)
        }
        method == "POST" && path == "/greengrass/updates" -> named(create(path, body), "IotJob")
        method == "POST" && path.endsWith("/runtimeconfig") -> body.also { records[path] = it }
        method == "GET" && path.startsWith("/tags/") -> URLDecoder.decode(path.removePrefix("/tags/"), Charsets.UTF_8).let { arn ->
            records.values.firstOrNull { it.get("Arn")?.asText() == arn } ?: throw NotFound("$arn was not found")
        }
        else -> null
    }

    private fun named(record: ObjectNode, prefix: String): ObjectNode = record.put("${prefix}Id", record.get("Id").asText())
        .put("${prefix}Arn", record.get("Arn").asText()).put("CreatedAt", record.get("CreationTimestamp").asText())

    /** Makes a record, or a version when [path] ends in `versions`; an `InitialVersion` in [body] becomes the first version. */
    private fun create(path: String, body: ObjectNode): ObjectNode {
        val id = UUID.randomUUID().toString()
        val now = Instant.now().toString()
        val record = mapper.createObjectNode().put("Arn", "arn:aws:greengrass:local:000000000000:$path/$id").put("CreationTimestamp", now)
        if (path.endsWith("/versions")) {
            val parent = records.getValue(path.removeSuffix("/versions"))
            record.put("Id", parent.get("Id").asText()).put("Version", id).set<ObjectNode>("Definition", body)
            parent.put("LatestVersion", id).put("LatestVersionArn", record.get("Arn").asText()).put("LastUpdatedTimestamp", now)
        } else {
            record.setAll<ObjectNode>(body.deepCopy().apply { remove("InitialVersion") })
            record.put("Id", id).put("LastUpdatedTimestamp", now)
        }
        records["$path/$id"] = record
        (body.get("InitialVersion") as? ObjectNode)?.let { create("$path/$id/versions", it) }
        return record
    }

    /**
     * A certificate authority made under a known group also gets its id, ARN and a PEM text under the
     * names the operations read; the group's certificate configuration answers the expiry figures
     * held here (5 years for the authority, 7 days for a certificate). Null for any other request.
     */
    private fun answerCertificateAuthorities(method: String, path: String, body: ObjectNode): ObjectNode? {
        val groupPath = path.substringBefore("/certificateauthorities")
        val group = records[groupPath] ?: return null
        return when {
            method == "POST" && path == "$groupPath/certificateauthorities" -> create(path, body).apply {
                put("GroupCertificateAuthorityId", get("Id").asText()).put("GroupCertificateAuthorityArn", get("Arn").asText())
                put("PemEncodedCertificate", "-----BEGIN CERTIFICATE-----\n" + Base64.getEncoder().encodeToString(get("Arn").asText().toByteArray()) + "\n-----END CERTIFICATE-----\n")
            }
            method == "GET" && path == "$groupPath/certificateauthorities/configuration/expiry" -> mapper.createObjectNode().put("GroupId", group.get("Id").asText())
                .put("CertificateAuthorityExpiryInMilliseconds", "157680000000").put("CertificateExpiryInMilliseconds", "604800000")
            else -> null
        }
    }

    public companion object {
        private val collections = setOf("groups", "versions", "cores", "devices", "functions", "loggers", "resources", "subscriptions", "connectors", "deployments", "certificateauthorities")

        /** Starts serving on [port] of 127.0.0.1; 0 takes any free port. */
        public fun start(port: Int): StandInService {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val service = StandInService(server)
            server.createContext("/") { service.handle(it) }
            server.start()
            return service
        }
    }
}

/** Starts the stand-in on the port given as the first argument (default 0) and prints its URL. */
public fun main(args: Array<String>) {
    val service = StandInService.start(args.firstOrNull()?.toInt() ?: 0)
    println(service.url)
    Thread.currentThread().join()
}
