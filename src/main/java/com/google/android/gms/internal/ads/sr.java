package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.translator.DatabaseHelper;

/**
 * The app's adapter over MY_DATABASE: c is the context, d the open helper and f the database.
 */
public final class sr {
    public final Object c;
    public Object d;
    public Object f;
    public final int mode;

    public sr(Context context, int mode) {
        this.c = context;
        this.mode = mode;
    }

    /** Opens the database for writing. */
    public final sr B() {
        DatabaseHelper helper = new DatabaseHelper((Context) c, "MY_DATABASE", null, 2);
        d = helper;
        f = helper.getWritableDatabase();
        return this;
    }

    /**
     * Stores a pair. A pair already stored keeps its row; saving it again as favourite ("1")
     * marks that row favourite.
     */
    public final void b(String strlang1, String strlang2, String taglang1, String taglang2, String fav) {
        SQLiteDatabase db = (SQLiteDatabase) f;
        ContentValues values = new ContentValues();
        values.put("strlang1", strlang1);
        values.put("strlang2", strlang2);
        values.put("taglang1", taglang1);
        values.put("taglang2", taglang2);
        values.put("fav", fav);
        if (db.insertWithOnConflict("translator", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1 && "1".equals(fav)) {
            ContentValues favourite = new ContentValues();
            favourite.put("fav", "1");
            db.update("translator", favourite, "strlang1 = ? and strlang2 = ?", new String[]{strlang1, strlang2});
        }
    }
}
