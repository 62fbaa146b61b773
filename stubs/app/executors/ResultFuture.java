// Stand-in for an SDK settable future (outside library, not built here): only what DispatchTask uses.
package app.executors;

import app.futures.FutureBase;

/**
 * A FutureBase; nothing added.
 */
public class ResultFuture extends FutureBase {
}
