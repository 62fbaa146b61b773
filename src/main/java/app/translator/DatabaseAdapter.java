package app.translator;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's adapter over MY_DATABASE: the context, the open helper and the database.
 */
public final class DatabaseAdapter {
    public final Context context;
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DatabaseAdapter(Context context) {
        this.context = context;
    }

    /** Opens the database for writing. */
    public final DatabaseAdapter open() {
        helper = new DatabaseHelper(context, "MY_DATABASE", null, 2);
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * Stores a pair. A pair already stored keeps its row; saving it again as favourite ("1")
     * marks that row favourite.
     */
    public final void save(String strlang1, String strlang2, String taglang1, String taglang2, String fav) {
        ContentValues values = new ContentValues();
        values.put("strlang1", strlang1);
        values.put("strlang2", strlang2);
        values.put("taglang1", taglang1);
        values.put("taglang2", taglang2);
        values.put("fav", fav);
        if (database.insertWithOnConflict("translator", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1 && "1".equals(fav)) {
            ContentValues favourite = new ContentValues();
            favourite.put("fav", "1");
            database.update("translator", favourite, "strlang1 = ? and strlang2 = ?", new String[]{strlang1, strlang2});
        }
    }
}
