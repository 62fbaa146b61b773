// Stand-in for the performance-monitoring SDK's trace metric (Firebase perf, not built here): only the type DispatchTask passes on.
package app.tracing;

/**
 * A built trace; no members are used.
 */
public class TraceRecord {
}
