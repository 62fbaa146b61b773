// Stand-in for the job library's execution listener (job library, not built here): only what DispatchTask calls.
package app.scheduling;

import app.workers.WorkRequest;

/**
 * Told when a request finished, and whether it needs rescheduling.
 */
public interface TaskListener {
    void onComplete(WorkRequest request, boolean needsReschedule);
}
