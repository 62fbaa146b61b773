/*
 * Tests that open the app's SQLite database through DatabaseHelper and check its "translator"
 * table. One test checks that an identical row is refused while the same source text with a
 * different translation is accepted. The other checks that a database first created at version 1
 * keeps its rows when it is reopened at version 2.
 */
package app.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Only the two texts vary between calls; the language tags and fav are fixed, so repeating
     * both texts repeats the row in every column.
     */
    private static ContentValues pair(String s1, String s2) {
        ContentValues v = new ContentValues();
        v.put("strlang1", s1);
        v.put("strlang2", s2);
        v.put("taglang1", "en");
        v.put("taglang2", "mg");
        v.put("fav", "0");
        return v;
    }

    @Test
    public void createsTranslatorTableAndRefusesARepeatedPair() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "MY_DATABASE", null, 2).getWritableDatabase();
        db.insertOrThrow("translator", null, pair("hello", "salama"));
        // Same strlang1 with a new strlang2 must be accepted, so uniqueness covers more than the
        // source text alone.
        db.insertOrThrow("translator", null, pair("hello", "manao ahoana"));
        // insertOrThrow raises the constraint violation as SQLiteConstraintException, where plain
        // insert would only return -1.
        assertThrows(SQLiteConstraintException.class, () -> db.insertOrThrow("translator", null, pair("hello", "salama")));
        // Ordering by _id makes the first row the first insert, "salama".
        try (Cursor c = db.rawQuery("select strlang2, fav from translator order by _id", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("salama", c.getString(0));
        }
    }

    @Test
    public void upgradeKeepsTheExistingTableAndRows() {
        DatabaseHelper old = new DatabaseHelper(RuntimeEnvironment.getApplication(), "MY_DATABASE", null, 1);
        old.getWritableDatabase().insertOrThrow("translator", null, pair("hello", "salama"));
        // Closing before reopening makes the next helper find the stored version 1 and go through
        // the upgrade to 2, rather than reuse the open connection.
        old.close();
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "MY_DATABASE", null, 2).getWritableDatabase();
        try (Cursor c = db.rawQuery("select strlang2 from translator", null)) {
            // Exactly one row means the upgrade neither dropped the table nor duplicated the row.
            assertEquals(1, c.getCount());
        }
    }
}
