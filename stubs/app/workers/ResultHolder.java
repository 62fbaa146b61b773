// Stand-in for an SDK holder of a pending result (outside library, not built here): only what DispatchTask reads.
package app.workers;

import app.executors.ResultFuture;

/**
 * Holds the future a result is stored into.
 */
public class ResultHolder {
    public ResultFuture future;
}
