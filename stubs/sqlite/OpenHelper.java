// Stand-in for AndroidX FrameworkSQLiteOpenHelper: hands out the wrapped database.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class OpenHelper {
    private final FrameworkDatabase db;

    public OpenHelper(SQLiteDatabase database) {
        db = new FrameworkDatabase(database);
    }

    public FrameworkDatabase getWritableDatabase() {
        return db;
    }
}
