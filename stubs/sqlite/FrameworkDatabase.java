// Stand-in for AndroidX FrameworkSQLiteDatabase: wraps a platform SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class FrameworkDatabase {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
