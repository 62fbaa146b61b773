// Stand-in for the job library's processor (job library, not built here): only what DispatchTask uses.
package app.scheduling;

import java.util.ArrayList;

/**
 * A lock and the listeners told, under that lock, when a request finishes.
 */
public class TaskScheduler {
    public final Object lock = new Object();
    public final ArrayList<TaskListener> listeners = new ArrayList<>();
}
