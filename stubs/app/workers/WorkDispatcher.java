// Stand-in for the job library's work launcher (job library, not built here): only what DispatchTask calls.
package app.workers;

import app.scheduling.WorkResult;

/**
 * process records the last result and reason it was handed.
 */
public class WorkDispatcher {
    public WorkResult result;
    public int reason;

    public void process(WorkResult result, int reason) {
        this.result = result;
        this.reason = reason;
    }
}
