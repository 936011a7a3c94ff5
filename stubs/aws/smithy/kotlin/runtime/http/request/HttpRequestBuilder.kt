// Stand-in for the runtime library's request builder (aws.smithy.kotlin.runtime.http.request)
// with its URL, path, query and header builders. Only what the built files and the client call.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

public fun HttpRequestBuilder.headers(block: HeadersBuilder.() -> Unit) {
    headers.apply(block)
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParametersBuilder = QueryParametersBuilder()
}

/** Holds the path as already-encoded segments. */
public class PathBuilder {
    private val segments = mutableListOf<String>()

    /** The encoded path, with a leading slash. */
    public var encoded: String
        get() = segments.joinToString("/", prefix = "/")
        set(value) {
            segments.clear()
            segments.addAll(value.removePrefix("/").split("/"))
        }

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

public class QueryParametersBuilder {
    private val pairs = mutableListOf<String>()

    /** The encoded query string without its leading `?`; empty when no parameter is set. */
    public val encoded: String
        get() = pairs.joinToString("&")

    /** Names and values given to [DecodedParameters.add] are encoded with [encoding]. */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            pairs.add(encoding.encode(name) + "=" + encoding.encode(value))
        }
    }
}

public class HeadersBuilder {
    public val entries: MutableList<Pair<String, String>> = mutableListOf()

    public fun append(name: String, value: String) {
        entries.add(name to value)
    }

    /** Adds the header only when no header of that name is set. */
    public fun setMissing(name: String, value: String) {
        if (entries.none { it.first.equals(name, ignoreCase = true) }) append(name, value)
    }
}
