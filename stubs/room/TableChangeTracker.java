// Stand-in for Room InvalidationTracker: the modification log table, its cleanup and the refresh flag.
package room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import collection.IterableMap;

public class TableChangeTracker {
    public final RoomDb database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final IterableMap observers = new IterableMap();
    public SQLiteStatement cleanupStatement;

    public TableChangeTracker(RoomDb database) {
        this.database = database;
    }

    // Creates the log table and the cleanup statement on first use; false while the database is closed.
    public boolean ensureInitialized() {
        SQLiteDatabase db = database.openHelper.getWritableDatabase().database;
        if (!db.isOpen()) return false;
        if (cleanupStatement == null) {
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
