// Stand-in for the job library's enqueue helper (job library, not built here): only what DispatchTask calls.
package app.common;

import app.scheduling.WorkSpecRef;

/**
 * enqueue adds the id to the reference's list.
 */
public class WorkEnqueuer {
    public static void enqueue(WorkSpecRef ref, String id) {
        ref.enqueued.add(id);
    }
}
