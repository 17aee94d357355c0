/*
 * Serves as SQLite's cursor factory by forwarding each newCursor call's four arguments to the b_2
 * delegate's invoke.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class c implements SQLiteDatabase.CursorFactory {

    public final b_2 a;

    public c(b_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Reading the static field also makes sure FrameworkSQLiteDatabase is initialized.
        String[] ignoredValues = FrameworkSQLiteDatabase.b;
        // The cast throws ClassCastException if the delegate returns anything but a Cursor.
        return (Cursor) this.a.invoke(db, masterQuery, editTable, query);
    }
}
