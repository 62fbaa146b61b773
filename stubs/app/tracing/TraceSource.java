// Stand-in for the performance-monitoring SDK's trace metric builder (Firebase perf, not built here): only what DispatchTask calls.
package app.tracing;

/**
 * build makes a new record.
 */
public class TraceSource {
    public TraceRecord build() {
        return new TraceRecord();
    }
}
