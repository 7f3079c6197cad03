/*
 * Robolectric tests that run library tasks through TaskRunnable by case number and check the state
 * each leaves: list auto-scrolling, a LiveData's posted value, Room's invalidation log, worker
 * futures and constraint tracking, ad load failures, a cleanup thread and expiry of a stored app
 * set id. Tests mostly build objects directly, set public fields to pin timing or state, then run
 * the task on the test thread.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ads.AdEventListener;
import ads.AdLoadError;
import ads.AdLoaderTask;
import ads.AdRequestTask;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import appset.AppSetIdStore;
import cache.ResourceTracker;
import com.google.android.gms.internal.ads.Lc;
import model.WorkDefinition;
import room.RoomDb;
import room.TableChangeTracker;
import scroll.AutoScroller;
import sqlite.OpenHelper;
import work.FailureResult;
import work.RetryResult;
import work.WorkResult;
import workmanager.WorkRuntime;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void autoScrollScrollsByRampAndReposts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "row")));
        activity.setContentView(list);
        // Idling lets the list lay out its rows, so getChildAt(0) exists for the scroll check.
        shadowOf(Looper.getMainLooper()).idle();
        AutoScroller scroller = new AutoScroller(list);
        scroller.animating = true;
        long now = SystemClock.uptimeMillis();
        // Ramp at 0.25 eases to 0.75; 0.75 * 20 ms * 2 px/ms = 30 px.
        scroller.ramp.stopValue = 0.5f;
        scroller.ramp.startTime = now - 250;
        scroller.ramp.deltaTime = now - 20;
        scroller.ramp.velocity = 2f;
        new TaskRunnable(4, scroller).run();
        // The first row's top moving from 0 to -30 shows the 30 px scroll, and deltaTime is reset
        // to now for the next step.
        assertEquals(-30, list.getChildAt(0).getTop());
        assertEquals(now, scroller.ramp.deltaTime);

        // After 20 ms the task has run again from the looper and advanced deltaTime, showing it
        // reposts itself while animating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(scroller.ramp.deltaTime > now);
        // A stopTime of 1, long before now, lets the next run end the animation.
        scroller.ramp.stopTime = 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(scroller.animating);
    }

    @Test
    public void pendingValueHandedOverOnce() {
        LiveData live = new LiveData();
        // Two posts before the looper runs deliver only the last value, raise the version once and
        // put NOT_SET back in the pending slot.
        live.postValue("a");
        live.postValue("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", live.value);
        assertEquals(1, live.version);
        assertSame(LiveData.NOT_SET, live.pendingData);
    }

    private static int invalidated(SQLiteDatabase db) {
        return (int) android.database.DatabaseUtils.queryNumEntries(db, "room_table_modification_log", "invalidated = 1");
    }

    @Test
    public void invalidatedTablesReadFromModificationLog() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        TableChangeTracker tracker = new TableChangeTracker(new RoomDb(new OpenHelper(db), true));
        // ensureInitialized creates the modification log table that the insert below fills.
        tracker.ensureInitialized();
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        // Reading returns tables 1 and 3 and clears their flags, so no row stays flagged.
        assertEquals(Set.of(1, 3), new TaskRunnable(6, tracker).readInvalidatedTableIds());
        assertEquals(0, invalidated(db));

        db.execSQL("UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = 2");
        new TaskRunnable(6, tracker).run();
        assertEquals(1, invalidated(db));
        tracker.pendingRefresh.set(true);
        // Inside an open transaction a requested refresh leaves the flag; after it ends the next
        // run clears it and resets pendingRefresh.
        db.beginTransaction();
        new TaskRunnable(6, tracker).run();
        db.endTransaction();
        assertEquals(1, invalidated(db));
        tracker.pendingRefresh.set(true);
        new TaskRunnable(6, tracker).run();
        assertEquals(0, invalidated(db));
        assertFalse(tracker.pendingRefresh.get());
        db.close();
    }

    private static Worker worker(WorkResult result, Executor executor) {
        // With no result doWork throws, for the failure path; the executor goes to Worker as
        // given, and the test passes null for the worker that cannot start.
        return new Worker(executor) {
            @Override
            public WorkResult doWork() {
                if (result == null) throw new IllegalStateException("boom");
                return result;
            }
        };
    }

    /**
     * Builds a ConstraintTrackingWorker whose factory returns the given delegate and whose
     * executor runs inline, stores a work spec with the charging requirement unless it is null,
     * forces the unmet flag, runs case 8 and returns the future's value.
     */
    private Object startTracking(String className, Worker delegate, Boolean requiresCharging, boolean unmet) {
        Data input = new Data();
        input.values.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        ConstraintTrackingWorker worker =
                new ConstraintTrackingWorker(context, UUID.randomUUID(), input, (c, n, d) -> delegate, Runnable::run);
        String id = worker.getId().toString();
        if (requiresCharging != null) {
            WorkRuntime.getInstance(context).database.specs.put(id, new WorkDefinition(id, requiresCharging));
        }
        worker.areConstraintsUnmet = unmet;
        new TaskRunnable(8, worker).run();
        return worker.future.value;
    }

    @Test
    public void workersCompleteTheirFutures() {
        Worker failing = worker(null, Runnable::run);
        // Case 7 stores the exception thrown by doWork as the future's failure.
        new TaskRunnable(7, failing).run();
        assertEquals("boom", failing.future.failure.getMessage());

        WorkResult result = new WorkResult();
        Worker ok = worker(result, Runnable::run);
        // Starting the delegate runs case 7, whose result reaches the tracking worker's future.
        assertSame(result, startTracking("W", ok, false, false));
        assertSame(result, ok.future.value);
        // An empty class name, a null delegate and a missing spec each end in a failure result.
        assertTrue(startTracking("", ok, false, false) instanceof FailureResult);
        assertTrue(startTracking("W", null, false, false) instanceof FailureResult);
        assertTrue(startTracking("W", ok, null, false) instanceof FailureResult);
        // The battery is not charging, so a charging constraint is unmet.
        assertTrue(startTracking("W", ok, true, false) instanceof RetryResult);
        // A delegate that cannot start: retry if constraints went unmet meanwhile, else failure.
        Worker broken = worker(result, null);
        assertTrue(startTracking("W", broken, false, true) instanceof RetryResult);
        assertTrue(startTracking("W", broken, false, false) instanceof FailureResult);
    }

    @Test
    public void adTasksReportLoadFailure() {
        List<Integer> codes = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                codes.add(error.code);
            }
        };
        new TaskRunnable(11, new AdLoaderTask(new AdRequestTask(listener))).run();
        new TaskRunnable(12, new AdRequestTask(listener)).run();
        new TaskRunnable(13, (Lc) codes::add).run();
        new TaskRunnable(13, (Lc) code -> {
            throw new RemoteException();
        }).run();
        // The loader task, the request task and the first lambda each add code 1; the throwing
        // lambda adds nothing and its exception does not escape, so three codes in all.
        assertEquals(List.of(1, 1, 1), codes);
    }

    @Test
    public void cleanupThreadEndsWhenInterrupted() throws InterruptedException {
        // The daemon flag keeps a loop that ignores the interrupt from holding the JVM, and join
        // waits at most 2 s before the liveness check.
        Thread cleanup = new Thread(new TaskRunnable(10, new ResourceTracker()));
        cleanup.setDaemon(true);
        cleanup.start();
        cleanup.interrupt();
        cleanup.join(2000);
        assertFalse(cleanup.isAlive());
    }

    @Test
    public void staleAppSetIdCleared() {
        SharedPreferences prefs = AppSetIdStore.preferences(context);
        AppSetIdStore store = new AppSetIdStore(context);
        long now = System.currentTimeMillis();
        prefs.edit().putString("app_set_id", "fresh").putLong("app_set_id_last_used_time", now).commit();
        new TaskRunnable(store).run();
        assertEquals("fresh", prefs.getString("app_set_id", null));
        // now minus 33696000001 ms is just over 390 days (33696000000 ms), and this run removes
        // both the id and its timestamp.
        prefs.edit().putLong("app_set_id_last_used_time", now - 33696000001L).commit();
        new TaskRunnable(store).run();
        assertNull(prefs.getString("app_set_id", null));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }
}
