/*
 * Wraps a small deferred job as a Runnable: each instance pairs an integer selector with a target
 * object, and run() switches on the selector and casts the target to whatever type that branch
 * expects. The branches cover UI upkeep (back press, drawable and list state, toolbar overflow, a
 * self-reposting auto-scroll frame), handing a pending LiveData value to setValue, reading a table
 * modification log, starting workers, blocking reference cleanup, ad failure callbacks and app-set
 * id expiry. Several branches chain through new instances: case 22 sleeps and posts case 21 to the
 * UI thread, and case 20 builds effect bitmaps and posts case 19. Case 20 builds effect bitmaps
 * into static fields of FramesAttachActivity, and its own bitmapArray field decides whether later
 * runs skip that work. The preference key key_ad_sync_time is written by the default branch and
 * read by case 23, which limits how often an interstitial is shown.
 */
package androidx.activity;

import views.ViewScheduler;

import ads.AdEventListener;
import ads.AdLoaderTask;
import ads.AdRequestTask;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import appset.AppSetIdStore;
import cache.ResourceTracker;
import cache.TrackedReference;
import collection.IterableMap;
import collection.MapIterator;
import concurrent.ObservableFuture;
import constraints.ConstraintsTracker;
import drawable.AnimatedStateDrawable;
import effects.EffectLoader;
import effects.SepiaEffect;
import app.frames.AdSetupRunnable;
import app.frames.GalleryAdapter;
import app.frames.MediaScanListener;
import app.frames.PreferencesHelper;
import listeners.ClickHandler;
import model.WorkDefinition;
import room.ObserverWrapper;
import room.TableChangeTracker;
import scroll.AutoScroller;
import scroll.ListScrolling;
import scroll.ScrollRamp;
import services.PendingOperation;
import services.ServiceClient;
import splash.SplashTask;
import sqlite.FrameworkDatabase;
import support.ItemClickHandler;
import support.OverflowPresenter;
import support.SqlQuery;
import support.StatefulListView;
import support.SwitchRunnable;
import tasks.DeferredTask;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;
import workmanager.WorkRuntime;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.Lc;
import com.google.android.gms.internal.ads.Qd;
import com.draladex.photoframes.FramesAttachActivity;
import com.draladex.photoframes.R;
import com.draladex.photoframes.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

// Runs one of several tasks, chosen by h, on the object held in i.
public final class TaskRunnable implements Runnable {
    /**
     * Selector read once per run(); values 0 through 23 each have an explicit case, and every
     * other value, negative ones included, falls to the default branch that shows an interstitial
     * ad.
     */
    public final int h;
    /**
     * Target of the selected branch; its runtime type must match the cast in that case or run()
     * throws ClassCastException, and cases 19 and 21 expect another TaskRunnable here rather than
     * a domain object.
     */
    public final Object i;

    /**
     * Stores both values unchecked, so a wrong selector or target type only fails when run()
     * executes.
     */
    public TaskRunnable(int id, Object obj) {
        this.h = id;
        this.i = obj;
    }

    /**
     * Only the IllegalStateException whose message equals the onSaveInstanceState text is
     * swallowed, so a back press arriving after state was saved is silently dropped; any other
     * message, including null, is rethrown to the caller of run().
     */
    private void pressBack() {
        try {
            ComponentActivity.performBackPressed((ComponentActivity) this.i);
        } catch (IllegalStateException illegalState) {
            if (!TextUtils.equals(illegalState.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw illegalState;
            }
        }
    }

    /**
     * restart(true) resets the drawable's animation, and invalidateSelf then requests a redraw so
     * the reset frame actually appears.
     */
    private void restartAnimation() {
        AnimatedStateDrawable drawable = (AnimatedStateDrawable) this.i;
        drawable.restart(true);
        drawable.invalidateSelf();
    }

    /**
     * pendingCallback is cleared before the state refresh, so the view no longer holds a reference
     * to this posted callback by the time drawableStateChanged runs.
     */
    private void refreshListDrawableState() {
        StatefulListView view = (StatefulListView) this.i;
        view.pendingCallback = null;
        view.drawableStateChanged();
    }

    /**
     * Performs one animation frame and reposts itself at the end, so it keeps running once per
     * frame until one of the early returns ends the loop by not reposting: animating already
     * false, the ramp-down window passed, or shouldAnimate() refusing.
     */
    private void scrollOneFrame() {
        AutoScroller scrollView = (AutoScroller) this.i;
        if (!scrollView.animating) { return; }
        // A reset restarts the ramp clock at the current time for both startTime and deltaTime,
        // and stopTime -1 marks that no stop has been requested, because the stop test below only
        // fires when stopTime is positive.
        if (scrollView.needsReset) {
            scrollView.needsReset = false;
            ScrollRamp scroller = scrollView.ramp;
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            scroller.startTime = currentTime;
            scroller.stopTime = -1L;
            scroller.deltaTime = currentTime;
            scroller.stopValue = 0.5f;
        }
        ScrollRamp scroller = scrollView.ramp;
        // Stops once a stop was requested and rampDownDuration has also elapsed, e.g. stopTime
        // 1000 and rampDownDuration 500 stop the loop at any frame after time 1500; clearing
        // animating keeps later calls from scrolling.
        if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !scrollView.shouldAnimate()) {
            scrollView.animating = false;
            return;
        }
        // A single ACTION_CANCEL makes the view drop any gesture in progress before it
        // is scrolled by code. The event is recycled once delivered.
        if (scrollView.needsCancel) {
            scrollView.needsCancel = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            scrollView.view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
        // deltaTime of zero means the ramp clock was never set, and the frame delta cannot be
        // measured from it.
        if (scroller.deltaTime == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float progress = scroller.valueAt(now);
        // Maps ramp progress p onto the parabola 4p minus 4p squared, which is 0 at p = 0, peaks
        // at 1 when p = 0.5 and is back to 0 at p = 1; for p = 0.25 it gives 1.0 minus 0.25 =
        // 0.75.
        float easedProgress = (4.0f * progress) + ((-4.0f) * progress * progress);
        // Time since the previous frame; deltaTime is advanced right after so the next frame
        // measures only its own interval, and with eased 0.75, elapsed 16 and velocity 0.5 the
        // delta is 6.0.
        long elapsed = now - scroller.deltaTime;
        scroller.deltaTime = now;
        float delta = easedProgress * elapsed * scroller.velocity;
        // The int cast truncates toward zero, so 6.9 scrolls 6 pixels and -0.8 scrolls none; the
        // fraction is not carried to the next frame.
        int pixels = (int) delta;
        ListScrolling.scrollBy(scrollView.scrollTarget, pixels);
        // Reposting with this same instance is what keeps the loop alive; omitting it would scroll
        // a single frame only.
        ViewScheduler.postOnAnimation(scrollView.view, this);
    }

    /**
     * Takes the pending value under dataLock and resets the field to LiveData.NOT_SET in the same block, so a
     * later write is seen as new. setValue(value) runs after the lock is released.
     */
    private void deliverPendingValue() {
        Object value;
        // Because pendingData holds a single value, whatever is stored in it at this moment is the
        // one delivered, and any earlier value it replaced is never passed to setValue.
        synchronized (((LiveData) this.i).dataLock) {
            value = ((LiveData) this.i).pendingData;
            ((LiveData) this.i).pendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.i).setValue(value);
    }

    /**
     * The read side of closeLock is held across the checks and the log read, and the finally block
     * releases it on every exit, including the three early returns.
     */
    private void refreshInvalidatedTables() {
        Lock lock = ((TableChangeTracker) this.i).database.closeLock.readLock();
        Set<Integer> invalidatedTableIds = null;
        try {
            lock.lock();
            if (!((TableChangeTracker) this.i).ensureInitialized()) {
                return;
            }
            // Flipping true to false claims the pending refresh, so when two of these runs overlap
            // only the one that wins the swap reads the log and the other returns at once.
            if (!((TableChangeTracker) this.i).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // When the writable database already has an open transaction the refresh is skipped,
            // even though pendingRefresh was already cleared above.
            if (((TableChangeTracker) this.i).database.openHelper.getWritableDatabase().database.inTransaction()) {
                return;
            }
            // With write-ahead logging, the read and the cleanup inside readInvalidatedTableIds()
            // commit together in one transaction.
            if (((TableChangeTracker) this.i).database.writeAheadLogging) {
                FrameworkDatabase writableDb = ((TableChangeTracker) this.i).database.openHelper.getWritableDatabase();
                writableDb.beginTransaction();
                try {
                    invalidatedTableIds = readInvalidatedTableIds();
                    writableDb.setTransactionSuccessful();
                } finally {
                    writableDb.endTransaction();
                }
            } else {
                invalidatedTableIds = readInvalidatedTableIds();
            }
        } catch (IllegalStateException | SQLiteException exception) {
            // the refresh is skipped when the database cannot be read
        } finally {
            lock.unlock();
        }
        // A null set means the read was skipped by an early return or by a caught exception, and
        // an empty set means no rows were flagged; the observer map is only visited otherwise,
        // under the map's own monitor.
        if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
            IterableMap observers = ((TableChangeTracker) this.i).observers;
            synchronized (observers) {
                MapIterator it = ((TableChangeTracker) this.i).observers.iterator();
                if (it.hasNext()) {
                    ((ObserverWrapper) ((Map.Entry) it.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Runs doWork on the calling thread. Any Throwable, Errors included, completes future exceptionally
     * instead of propagating.
     */
    private void runWorker() {
        Object data = this.i;
        try {
            WorkResult result = ((Worker) data).doWork();
            ((Worker) data).future.set(result);
        } catch (Throwable th) {
            ((Worker) data).future.setException(th);
        }
    }

    /**
     * Every exit either sets future to a failure or retry result, or leaves completion to the listener
     * added on the inner future.
     */
    private void startTrackedWorker() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.i;
        // The class name comes from the worker's input data under the argument key; a value that
        // is missing or not a String is treated as null.
        String className = worker.getInputData().values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") instanceof String ? (String) worker.getInputData().values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") : null;
        // A null or empty class name ends the run with a failure result without creating a
        // delegate.
        if (TextUtils.isEmpty(className)) {
            WorkLogger.get().error();
            worker.future.set(new FailureResult());
            return;
        }
        // The factory builds the real worker from the class name and the same input data; a null
        // delegate also ends in failure.
        worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.inputData);
        if (worker.delegate == null) {
            WorkLogger.get().debug();
            worker.future.set(new FailureResult());
            return;
        }
        // The work spec is looked up by this worker's id string; without it the constraints cannot
        // be checked, so the result is a failure.
        WorkDefinition workSpec = WorkRuntime.getInstance(worker.getApplicationContext()).database.workSpecDao().getWorkSpec(worker.getId().toString());
        if (workSpec == null) {
            worker.future.set(new FailureResult());
            return;
        }
        // The tracker is built with the worker as its callback and given only this one spec;
        // constraints not met at this moment give a retry result rather than a failure.
        ConstraintsTracker workConstraintsTracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
        workConstraintsTracker.replace(Collections.singletonList(workSpec));
        if (!workConstraintsTracker.areAllConstraintsMet(worker.getId().toString())) {
            WorkLogger.get().debug();
            worker.future.set(new RetryResult());
            return;
        }
        WorkLogger.get().debug();
        try {
            // The delegate's startWork future gets a listener run on the background executor, so
            // this method returns without waiting for the delegate to finish.
            ObservableFuture innerFuture = worker.delegate.startWork();
            innerFuture.addListener(new SwitchRunnable(worker, 13, innerFuture), worker.getBackgroundExecutor());
        } catch (Throwable error) {
            WorkLogger.get().debugError(error);
            // areConstraintsUnmet is read under lock. When it is set, a start failure becomes a retry, otherwise a
            // failure.
            Object lock = worker.lock;
            synchronized (lock) {
                if (worker.areConstraintsUnmet) {
                    WorkLogger.get().debug();
                    worker.future.set(new RetryResult());
                } else {
                    worker.future.set(new FailureResult());
                }
            }
        }
    }

    /**
     * Collects column 0 of every log row with invalidated = 1 into a HashSet, so repeated ids
     * collapse to one entry, and closes the cursor in finally even if reading throws.
     * cleanupStatement runs only when at least one id was found, so an empty log causes no write;
     * an empty set, never null, is returned. When write-ahead logging is on, the caller wraps this
     * in a transaction so the read and the cleanup commit together.
     */
    public final HashSet readInvalidatedTableIds() {
        HashSet ids = new HashSet();
        SqlQuery query = new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Cursor cursor = ((TableChangeTracker) this.i).database.query(query);
        try {
            while (cursor.moveToNext()) {
                ids.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!ids.isEmpty()) {
            ((TableChangeTracker) this.i).cleanupStatement.execute();
        }
        return ids;
    }

    @Override
    public final void run() {
        int id = this.h;
        Object data = this.i;
        switch (id) {
            case 0:
                pressBack();
                return;
            case 1:
                restartAnimation();
                return;
            case 2:
                refreshListDrawableState();
                return;
            case 3: {
                // Shows the overflow menu only when both the toolbar's menu view and its presenter
                // exist; if either is null nothing happens.
                ActionMenuView actionMenu = ((Toolbar) data).menuView;
                if (actionMenu != null) {
                    OverflowPresenter presenter = actionMenu.presenter;
                    if (presenter != null) {
                        presenter.showOverflow();
                    }
                    return;
                }
                return;
            }
            case 4:
                scrollOneFrame();
                return;
            case 5:
                deliverPendingValue();
                return;
            case 6:
                refreshInvalidatedTables();
                return;
            case 7:
                runWorker();
                return;
            case 8:
                startTrackedWorker();
                return;
            case 9: {
                // Registers the RequestManager as a listener on its own lifecycle object.
                RequestManager managerRequest = (RequestManager) data;
                managerRequest.lifecycle.addListener(managerRequest);
                return;
            }
            case 10: {
                ResourceTracker tracker = (ResourceTracker) data;
                // Blocks on the reference queue for each cleared reference, so it needs a thread
                // of its own. An interrupt restores the flag and ends the loop.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each one is handed to
                        // cleanupReference before waiting again.
                        tracker.cleanupReference((TrackedReference) tracker.referenceQueue.remove());
                    } catch (InterruptedException exception) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 11: {
                // The listener is taken from the owner of the loader task; when it is null the
                // failure is not reported, and a RemoteException from the callback is caught so it
                // does not escape run().
                AdEventListener listener = ((AdLoaderTask) data).owner.listener;
                if (listener != null) {
                    try {
                        listener.onLoadFailed(1);
                        return;
                    } catch (RemoteException remoteException) {
                        Qd.g("Could not notify onAdFailedToLoad event.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 12: {
                // Same failure report as case 11, but the listener is read directly from the
                // request task.
                AdEventListener listener = ((AdRequestTask) data).listener;
                if (listener != null) {
                    try {
                        listener.onLoadFailed(1);
                        return;
                    } catch (RemoteException remoteException) {
                        Qd.g("Could not notify onAdFailedToLoad event.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 13: {
                // A null target skips the call; a RemoteException thrown by H(1) is caught so it
                // does not escape run().
                Lc adLoader = (Lc) data;
                if (adLoader != null) {
                    try {
                        adLoader.H(1);
                        return;
                    } catch (RemoteException remoteException) {
                        Qd.h("#007 Could not call remote method.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 14:
                ((DeferredTask) data).execute();
                return;
            case 15: {
                PendingOperation operation = (PendingOperation) data;
                operation.perform();
                return;
            }
            case 16: {
                ServiceClient receiver = (ServiceClient) data;
                receiver.handleCallback();
                return;
            }
            case 17: {
                // A stored last-used time of -1, the default when the key is absent, means nothing
                // is recorded and nothing is removed. Otherwise expiry needs the current time to
                // exceed lastUsedAt plus 33696000000; with lastUsedAt 1,000,000,000,000 the
                // threshold is 1,033,696,000,000.
                AppSetIdStore identifierManager = (AppSetIdStore) data;
                long lastUsedAt = AppSetIdStore.preferences(identifierManager.context).getLong("app_set_id_last_used_time", -1L);
                if (lastUsedAt != -1 && lastUsedAt + 33696000000L != -1 && System.currentTimeMillis() > 33696000000L + lastUsedAt) {
                    Context context = identifierManager.context;
                    // On expiry the id is removed through AppSetIdStore.preferences and the
                    // last-used time through the app_set_id_storage file; commit() writes each
                    // change synchronously before returning.
                    AppSetIdStore.preferences(context).edit().remove("app_set_id").commit();
                    context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit();
                    return;
                }
                return;
            }
            case 18: {
                // Cancels the loading dialog when one exists, then shows previewBitmap; it touches
                // views, so it has to run on the UI thread.
                EffectLoader loader = (EffectLoader) data;
                Dialog dialog = ((FramesAttachActivity) loader.host).loadingDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                ((FramesAttachActivity) loader.host).previewImageView.setImageBitmap(((FramesAttachActivity) loader.host).previewBitmap);
                return;
            }
            case 19: {
                // The target is the case-20 runnable posted at the end of case 20, and its i is
                // the activity that owns both dialogs.
                TaskRunnable runnable = (TaskRunnable) data;
                Dialog dialog = ((FramesAttachActivity) runnable.i).loadingDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                // On API 21 and above the dialog uses the Material alert theme; older versions get
                // the default dialog theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    ((FramesAttachActivity) runnable.i).dialog = new Dialog((FramesAttachActivity) runnable.i, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    ((FramesAttachActivity) runnable.i).dialog = new Dialog((FramesAttachActivity) runnable.i);
                }
                ((FramesAttachActivity) runnable.i).dialog.setContentView(R.layout.dialog_effects);
                ((FramesAttachActivity) runnable.i).dialog.setTitle("Choose Effect...");
                ((FramesAttachActivity) runnable.i).dialog.setCancelable(false);
                ((Button) ((FramesAttachActivity) runnable.i).dialog.findViewById(R.id.effects_close)).setOnClickListener(new ClickHandler(2, this));
                // Both listeners receive this case-19 runnable, whose i is the case-20 runnable;
                // setCancelable(false) means back presses and outside touches do not dismiss the
                // dialog.
                Gallery gallery = null;
                // Any exception while wiring the gallery or showing the dialog, such as a null
                // gallery view, is swallowed and the dialog stays hidden.
                try {
                    gallery = (Gallery) ((FramesAttachActivity) runnable.i).dialog.findViewById(R.id.effects_gallery);
                    gallery.setSpacing(3);
                    gallery.setAdapter(new GalleryAdapter((FramesAttachActivity) runnable.i, (FramesAttachActivity) runnable.i, 0));
                    gallery.setOnItemClickListener(new ItemClickHandler(1, this));
                    ((FramesAttachActivity) runnable.i).dialog.show();
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 20: {
                // Effects are computed only while bitmapArray is null; once set, later runs skip
                // straight to posting case 19.
                FramesAttachActivity activity = (FramesAttachActivity) data;
                if (activity.bitmapArray == null) {
                    Bitmap source;
                    Bitmap.Config conversion;
                    int byteVal, intAlpha, intRed, intGreen, intBlue;
                    int pixCol, pixW, pixH;
                    double contrast;
                    try {
                        ((FramesAttachActivity) this.i).scaledBitmap = FramesAttachActivity.resizeKeepAspect(FramesAttachActivity.sourceImage);

                        // grayscale
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap bGray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                pixCol = source.getPixel(pixW, pixH);
                                intAlpha = Color.alpha(pixCol);
                                intRed = Color.red(pixCol);
                                intGreen = Color.green(pixCol);
                                intBlue = Color.blue(pixCol);
                                // Weighted luminance with truncation, e.g. RGB (200, 100, 50)
                                // gives 59.8 + 58.7 + 5.7 = 124.2, stored as 124 in all three
                                // channels with alpha kept.
                                byteVal = (int) ((0.299d * intRed) + (0.587d * intGreen) + (intBlue * 0.114d));
                                bGray.setPixel(pixW, pixH, Color.argb(intAlpha, byteVal, byteVal, byteVal));
                            }
                        }
                        FramesAttachActivity.grayscaleBitmap = bGray;

                        // inverted colours
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                intAlpha = Color.alpha(source.getPixel(pixW, pixH));
                                intRed = Color.red(source.getPixel(pixW, pixH));
                                intGreen = Color.green(source.getPixel(pixW, pixH));
                                intBlue = Color.blue(source.getPixel(pixW, pixH));
                                // Each channel becomes 255 minus itself with alpha kept, e.g. (10,
                                // 200, 255) becomes (245, 55, 0).
                                inverted.setPixel(pixW, pixH, Color.argb(intAlpha, 255 - intRed, 255 - intGreen, 255 - intBlue));
                            }
                        }
                        FramesAttachActivity.invertedBitmap = inverted;

                        // blue channel only
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap bBlue = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                intAlpha = Color.alpha(source.getPixel(pixW, pixH));
                                // Red and green are forced to 0 while blue is scaled by 200 and
                                // capped at 255, so blue 0 stays 0, blue 1 becomes 200 and any
                                // blue of 2 or more becomes 255.
                                intRed = (int) (0.0d * Color.red(source.getPixel(pixW, pixH)));
                                intGreen = (int) (0.0d * Color.green(source.getPixel(pixW, pixH)));
                                intBlue = Math.min(255, (int) (Color.blue(source.getPixel(pixW, pixH)) * 200.0d));
                                bBlue.setPixel(pixW, pixH, Color.argb(intAlpha, intRed, intGreen, intBlue));
                            }
                        }
                        FramesAttachActivity.blueBitmap = bBlue;

                        // warm tint over grayscale
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap bSepia = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                pixCol = source.getPixel(pixW, pixH);
                                intAlpha = Color.alpha(pixCol);
                                intRed = Color.red(pixCol);
                                intGreen = Color.green(pixCol);
                                intBlue = Color.blue(pixCol);
                                // Gray is computed with weights 0.3, 0.59 and 0.11; red and green
                                // become gray plus 100 capped at 255 and blue stays gray, so gray
                                // 124 gives (224, 224, 124) and gray 180 gives (255, 255, 180).
                                byteVal = (int) ((0.3d * intRed) + (0.59d * intGreen) + (0.11d * intBlue));
                                intRed = (int) (byteVal + 10 * 10.0d);
                                if (intRed > 255) {
                                    intRed = 255;
                                }
                                intGreen = (int) (byteVal + 10 * 10.0d);
                                if (intGreen > 255) {
                                    intGreen = 255;
                                }
                                intBlue = (int) (byteVal + ((0 + 10) * 0.0d));
                                if (intBlue > 255) {
                                    intBlue = 255;
                                }
                                bSepia.setPixel(pixW, pixH, Color.argb(intAlpha, intRed, intGreen, intBlue));
                            }
                        }
                        FramesAttachActivity.sepiaBitmap = bSepia;

                        // brightened
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap bBright = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                pixCol = source.getPixel(pixW, pixH);
                                intAlpha = Color.alpha(pixCol);
                                // Adds 60 to each channel and caps at 255, e.g. 100 becomes 160
                                // and 220 becomes 255; alpha is unchanged.
                                intRed = Color.red(pixCol) + 60;
                                if (intRed > 255) {
                                    intRed = 255;
                                } else if (intRed < 0) {
                                    intRed = 0;
                                }
                                intGreen = Color.green(pixCol) + 60;
                                if (intGreen > 255) {
                                    intGreen = 255;
                                } else if (intGreen < 0) {
                                    intGreen = 0;
                                }
                                intBlue = Color.blue(pixCol) + 60;
                                if (intBlue > 255) {
                                    intBlue = 255;
                                } else if (intBlue < 0) {
                                    intBlue = 0;
                                }
                                bBright.setPixel(pixW, pixH, Color.argb(intAlpha, intRed, intGreen, intBlue));
                            }
                        }
                        FramesAttachActivity.brightBitmap = bBright;

                        // high contrast, taken from the red channel
                        source = ((FramesAttachActivity) this.i).scaledBitmap;
                        conversion = source.getConfig();
                        Bitmap bContrast = Bitmap.createBitmap(source.getWidth(), source.getHeight(), conversion);
                        // Factor 4 stretches values around the midpoint 0.5; all three output
                        // channels are computed from red, so the result is gray. Red 153 gives
                        // ((0.6 - 0.5) * 4 + 0.5) * 255 = 229.5, stored as 229, while red 64 falls
                        // below zero and clamps to 0; only red from about 96 to 159 lands inside
                        // the range unclamped.
                        contrast = Math.pow(2.0d, 2.0d);
                        for (pixW = 0; pixW < source.getWidth(); pixW++) {
                            for (pixH = 0; pixH < source.getHeight(); pixH++) {
                                pixCol = source.getPixel(pixW, pixH);
                                intAlpha = Color.alpha(pixCol);
                                intRed = (int) (((((Color.red(pixCol) / 255.0d) - 0.5d) * contrast) + 0.5d) * 255.0d);
                                if (intRed < 0) {
                                    intRed = 0;
                                } else if (intRed > 255) {
                                    intRed = 255;
                                }
                                intGreen = (int) (((((Color.red(pixCol) / 255.0d) - 0.5d) * contrast) + 0.5d) * 255.0d);
                                if (intGreen < 0) {
                                    intGreen = 0;
                                } else if (intGreen > 255) {
                                    intGreen = 255;
                                }
                                intBlue = (int) (((((Color.red(pixCol) / 255.0d) - 0.5d) * contrast) + 0.5d) * 255.0d);
                                if (intBlue < 0) {
                                    intBlue = 0;
                                } else if (intBlue > 255) {
                                    intBlue = 255;
                                }
                                bContrast.setPixel(pixW, pixH, Color.argb(intAlpha, intRed, intGreen, intBlue));
                            }
                        }
                        FramesAttachActivity.contrastBitmap = bContrast;

                        // The last four effects come from helpers; the array is assigned only
                        // after all ten bitmaps exist, so any exception leaves bitmapArray null
                        // and the next run recomputes.
                        FramesAttachActivity.noiseBitmap = FramesAttachActivity.addNoise(((FramesAttachActivity) this.i).scaledBitmap);
                        FramesAttachActivity.whiteoutBitmap = FramesAttachActivity.applyRandomWhiteout(((FramesAttachActivity) this.i).scaledBitmap);
                        FramesAttachActivity.saturatedBitmap = FramesAttachActivity.boostSaturation(((FramesAttachActivity) this.i).scaledBitmap);
                        FramesAttachActivity.filteredBitmap = SepiaEffect.apply(((FramesAttachActivity) this.i).scaledBitmap);
                        ((FramesAttachActivity) this.i).bitmapArray = new Bitmap[]{FramesAttachActivity.grayscaleBitmap, FramesAttachActivity.invertedBitmap, FramesAttachActivity.blueBitmap, FramesAttachActivity.sepiaBitmap, FramesAttachActivity.brightBitmap, FramesAttachActivity.contrastBitmap, FramesAttachActivity.noiseBitmap, FramesAttachActivity.whiteoutBitmap, FramesAttachActivity.saturatedBitmap, FramesAttachActivity.filteredBitmap};
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Posts case 19 to the UI thread with this runnable as target, whether or not the
                // effects were computed successfully.
                activity.runOnUiThread(new TaskRunnable(19, this));
                return;
            }
            case 21: {
                // The target is the case-22 runnable, whose i is a ClickHandler; its target field
                // is the activity whose frame layout is captured and saved.
                TaskRunnable runnable = (TaskRunnable) data;
                ((FramesAttachActivity) ((ClickHandler) runnable.i).target).frameLayout = (FrameLayout) ((FramesAttachActivity) ((ClickHandler) runnable.i).target).findViewById(R.id.frame_temp_layout);
                ((FramesAttachActivity) ((ClickHandler) runnable.i).target).frameImageView = (ImageView) ((FramesAttachActivity) ((ClickHandler) runnable.i).target).findViewById(R.id.chrcIvAbFull);
                ((FramesAttachActivity) ((ClickHandler) runnable.i).target).frameLayout.setDrawingCacheEnabled(true);
                ((FramesAttachActivity) ((ClickHandler) runnable.i).target).capturedBitmap = FramesAttachActivity.captureLayout(((FramesAttachActivity) ((ClickHandler) runnable.i).target).frameLayout);
                try {
                    // Files go to the public Pictures directory under the folder named by
                    // save_folder_name; mkdirs() returning false is not checked, so a missing
                    // folder surfaces as an exception from FileOutputStream and is printed by the
                    // outer catch.
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + ((FramesAttachActivity) ((ClickHandler) runnable.i).target).getResources().getString(R.string.save_folder_name) + "/");
                    directory.mkdirs();
                    ((FramesAttachActivity) ((ClickHandler) runnable.i).target).imagePath = "" + System.currentTimeMillis() + ".jpg";
                    File outputImage = new File(directory, ((FramesAttachActivity) ((ClickHandler) runnable.i).target).imagePath);
                    FileOutputStream out = new FileOutputStream(outputImage);
                    ((FramesAttachActivity) ((ClickHandler) runnable.i).target).capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    String[] filePaths = {outputImage.toString()};
                    // The media scan adds the written JPEG to the media store; its callback is a
                    // MediaScanListener.
                    MediaScannerConnection.scanFile((FramesAttachActivity) ((ClickHandler) runnable.i).target, filePaths, null, new MediaScanListener());
                    if (((FramesAttachActivity) ((ClickHandler) runnable.i).target).progressDialog != null) {
                        ((FramesAttachActivity) ((ClickHandler) runnable.i).target).progressDialog.cancel();
                    }
                    FramesAttachActivity owner = (FramesAttachActivity) ((ClickHandler) runnable.i).target;
                    try {
                        // A failure posting the ad runnable is printed and does not stop the toast
                        // below.
                        owner.runOnUiThread(new AdSetupRunnable(owner, 1));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // The toast names only the parent folder, not the full path.
                    Toast.makeText(((FramesAttachActivity) ((ClickHandler) runnable.i).target).getApplicationContext(), "Image is Saved in  " + outputImage.getParentFile().getName(), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 22:
                try {
                    // Sleeps 4000 ms on the current thread before posting case 21 to the UI
                    // thread; an interrupt prints the trace and the save is never posted.
                    Thread.sleep(4000L);
                    ((FramesAttachActivity) ((ClickHandler) data).target).runOnUiThread(new TaskRunnable(21, this));
                    return;
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                    return;
                }
            case 23: {
                SplashTask splashTask = (SplashTask) data;
                // The last ad time is read from nagole_preferences, defaulting to 0 when absent,
                // plus a 60000 ms gap; with a stored time of 1,000,000 and a current time of
                // 1,030,000 the gap has not passed, so no new ad is allowed.
                Context context = ((SplashScreen) splashTask.activity).getApplicationContext();
                SharedPreferences prefs = context.getSharedPreferences("nagole_preferences", Context.MODE_PRIVATE);
                long lastSync = (prefs.contains("key_ad_sync_time") ? prefs.getLong("key_ad_sync_time", 0L) : 0L) + 60000;
                int mAllowNewAd = 1;
                if (lastSync > System.currentTimeMillis()) {
                    mAllowNewAd = 0;
                }
                // With no interstitial or with the gap not yet passed, the splash goes straight on
                // through proceed(); otherwise the ad runnable is posted instead and proceed() is
                // not called here.
                if (((SplashScreen) splashTask.activity).interstitialAd == null || mAllowNewAd == 0) {
                    ((SplashScreen) splashTask.activity).proceed();
                    return;
                } else {
                    try {
                        ((SplashScreen) splashTask.activity).runOnUiThread(new AdSetupRunnable((SplashScreen) splashTask.activity, 0));
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            }
            default: {
                AdSetupRunnable runnable = (AdSetupRunnable) data;
                // Shows the interstitial, then passes the show time to PreferencesHelper.putLong under
                // key_ad_sync_time, the key case 23 reads.
                runnable.activity.interstitialAd.show(runnable.activity);
                PreferencesHelper.putLong(runnable.activity, "key_ad_sync_time", System.currentTimeMillis());
                return;
            }
        }
    }

    /**
     * Equivalent to new TaskRunnable(17, store), which selects the app-set id expiry branch of
     * run().
     */
    public TaskRunnable(AppSetIdStore store) {
        h = 17;
        i = store;
    }
}
