// Stand-in for the GMS app-set-ID local store: an ID kept in preferences with its last-used time.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.TaskResult;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    // Gives the stored ID, or a new one, and records the time it was used.
    public TaskResult requestAppSetId() {
        SharedPreferences prefs = preferences(context);
        String id = prefs.getString("app_set_id", null);
        if (id == null) id = UUID.randomUUID().toString();
        prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit();
        TaskResult task = new TaskResult();
        task.setResult(id);
        return task;
    }
}
