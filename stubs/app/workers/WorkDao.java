// Stand-in for the job library's work-spec DAO (job library, not built here): only what DispatchTask reads.
package app.workers;

import androidx.work.impl.WorkDatabase;

/**
 * The DAO of one database.
 */
public class WorkDao {
    public final WorkDatabase database;

    public WorkDao(WorkDatabase database) {
        this.database = database;
    }
}
