// Stand-in for the job library's work-spec reference (job library, not built here): only what WorkEnqueuer needs.
package app.scheduling;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids enqueued into it, in order.
 */
public class WorkSpecRef {
    public final List<String> enqueued = new ArrayList<>();
}
