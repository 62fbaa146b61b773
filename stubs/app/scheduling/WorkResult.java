// Stand-in for the job library's start/stop token (job library, not built here): only the type DispatchTask passes on.
package app.scheduling;

/**
 * No members are used; only passed on.
 */
public class WorkResult {
}
