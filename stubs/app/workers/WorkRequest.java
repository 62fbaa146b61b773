// Stand-in for the job library's work-generation id (job library, not built here): only the type DispatchTask passes on.
package app.workers;

/**
 * No members are used; only passed on.
 */
public class WorkRequest {
}
