// Stand-in for the component library's thread factory settings (Firebase components, not built here): only what DispatchTask reads.
package app.executors;

import android.os.StrictMode;

/**
 * The priority and, if not null, the StrictMode policy a task's thread gets.
 */
public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
