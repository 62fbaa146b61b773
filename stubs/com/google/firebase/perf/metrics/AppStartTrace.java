// Stand-in for the performance-monitoring SDK's app start trace (Firebase perf, not built here): only what DispatchTask uses.
package com.google.firebase.perf.metrics;

import app.trace.TraceConfig;
import app.tracing.TraceLog;

/**
 * x is the shared config; c is where traces are logged.
 */
public class AppStartTrace {
    public static TraceConfig x = new TraceConfig();

    public final TraceLog c = new TraceLog();
}
