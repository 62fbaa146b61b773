// Stand-in for the performance-monitoring SDK's trace config (Firebase perf, not built here): only the type DispatchTask names.
package app.trace;

/**
 * No members are used; only the type is named.
 */
public class TraceConfig {
}
