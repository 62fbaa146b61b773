// Stand-in for the performance-monitoring SDK's transport to its server (Firebase perf, not built here): only what DispatchTask calls through AppStartTrace.
package app.tracing;

import java.util.ArrayList;
import java.util.List;

/**
 * c records each trace and its state instead of sending them.
 */
public class TraceLog {
    public final List<TraceRecord> records = new ArrayList<>();
    public final List<TraceState> states = new ArrayList<>();

    public void c(TraceRecord record, TraceState state) {
        records.add(record);
        states.add(state);
    }
}
