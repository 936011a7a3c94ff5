// Stand-in for the runtime library's per-call context (aws.smithy.kotlin.runtime.operation).
// Nothing in the built files reads from it; it is handed to every serializer and deserializer.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
