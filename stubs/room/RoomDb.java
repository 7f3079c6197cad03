// Stand-in for Room RoomDatabase: the open helper, the close lock and raw queries.
package room;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlite.OpenHelper;
import support.SqlQuery;

public class RoomDb {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper;
    public final boolean writeAheadLogging;

    public RoomDb(OpenHelper openHelper, boolean writeAheadLogging) {
        this.openHelper = openHelper;
        this.writeAheadLogging = writeAheadLogging;
    }

    public Cursor query(SqlQuery query) {
        // Skips Room's main-thread check and runs the SQL without bind arguments.
        return openHelper.getWritableDatabase().database.rawQuery(query.sql, null);
    }
}
