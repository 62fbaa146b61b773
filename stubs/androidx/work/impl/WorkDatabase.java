// Stand-in for the job library's Room database (job library, not built here): only what DispatchTask calls, over a real SQLite database.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import app.work.SqlQuery;
import app.workers.WorkDao;

/**
 * u gives the DAO; b checks the database is open; m runs a query and returns its cursor.
 */
public class WorkDatabase {
    public final SQLiteDatabase db;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public WorkDao u() {
        return new WorkDao(this);
    }

    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("The database is closed.");
        }
    }

    public Cursor m(SqlQuery query, CancellationSignal signal) {
        return db.rawQuery(query.sql, query.args, signal);
    }
}
