// Stand-in for the runtime library's percent-encoding (aws.smithy.kotlin.runtime.text.encoding):
// UTF-8 bytes outside a set of allowed characters become %XX.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val allowed: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in allowed) append(char) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val unreserved = ('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')

        /** For literal path segments: unreserved characters, sub-delimiters, `:` and `@` stay. */
        public val Path: PercentEncoding = PercentEncoding((unreserved + "!$&'()*+,;=:@".toList()).toSet())

        /** For values bound to a path label or a query: only unreserved characters stay. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(unreserved.toSet())
    }
}
