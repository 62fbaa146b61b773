// Stand-in for the performance-monitoring SDK's app process state (Firebase perf, not built here): only the value DispatchTask reads.
package app.tracing;

/**
 * The process state a trace is logged with.
 */
public enum TraceState {
    FOREGROUND_BACKGROUND
}
