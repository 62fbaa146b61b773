// Stand-in for the job library's service owner (job library, not built here): only what DispatchTask reads.
package app.service;

import app.workers.WorkDispatcher;

/**
 * Holds the dispatcher that processes results.
 */
public class ServiceHolder {
    public WorkDispatcher dispatcher;
}
