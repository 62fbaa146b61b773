// Stand-in for the job library's pooled SQL query (job library, not built here): only what DispatchTask calls.
package app.work;

/**
 * A SQL string with its string bindings. acquire makes room for count bindings; bindString fills
 * one (1-based); release drops the bindings.
 */
public class SqlQuery {
    public final String sql;
    public String[] args;

    private SqlQuery(String sql, int count) {
        this.sql = sql;
        this.args = new String[count];
    }

    public static SqlQuery acquire(int count, String sql) {
        return new SqlQuery(sql, count);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        args = new String[0];
    }
}
