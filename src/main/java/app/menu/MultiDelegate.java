/*
 * A single class that plays many unrelated roles, chosen by a numeric type code, with one role
 * object stored in value and cast back in each interface method. The int constructor picks a
 * default: code 8 gives a HashMap, 13 an ArrayList, 14 ad request options carrying a fixed test
 * device id, and any other code an ArrayDeque. The other constructors wrap a content URI (type 7),
 * a ContentInfo (type 6), or any pair of code and object. Menu callbacks, createLoader and
 * toString switch on type, while the other methods cast value without checking, so calling a
 * method meant for another role throws ClassCastException.
 */
package app.menu;

import adsclient.AdRequestOptions;
import adsclient.AdsSettings;
import adsruntime.AdsServices;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import apiclient.ConnectionForwarder;
import apierrors.ApiError;
import apiinternal.ConnectionFailedListener;
import appset.AppSetIdProvider;

import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.LocalUriFetcher;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.FA;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.f7;

import connection.ConnectionStatus;
import fontdata.FontEntry;
import fonts.FontStyleReader;
import fragments.FragmentListener;
import fragments.HostedFragment;
import inputcontent.InputContentApi25;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import json.JsonConstructionException;
import jsonreflect.ObjectFactory;
import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.BytesConverter;
import loaders.ContentUriLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UriFetcherFactory;
import menuview.CascadingPopup;
import menuview.MenuCallback;
import menuview.MenuEntry;
import menuview.MenuModel;
import menuview.PopupInfo;
import menuview.SubmenuShowTask;
import signals.SignalGenerator;
import support.Checks;
import support.OverflowPresenter;
import tasks.TaskContinuation;
import tasks.TaskResult;
import toolbarsupport.DelegatingListener;
import viewcompat.ContentInfoSource;
import widget.ItemClickListener;
import widget.ItemHoverListener;
import widget.MenuHostCallback;

public final class MultiDelegate implements
        ItemHoverListener,
        MenuHostCallback,
        MenuCallback,
        FontStyleReader,
        ContentInfoSource,
        LoaderFactory,
        AssetFetcherFactory,
        BytesConverter,
        UriFetcherFactory,
        FragmentListener,
        FA,
        ConnectionFailedListener,
        TaskContinuation,
        ObjectFactory

{
    /**
     * The role code is fixed at construction, and the switches in the menu callbacks, createLoader
     * and toString read it.
     */
    public final int type;

    /**
     * The role object, whose runtime class must match the cast in the method being called, for
     * example CascadingPopup for the submenu methods or SignalGenerator for L and b.
     */
    public final Object value;

    /**
     * Only codes 8, 13 and 14 get special containers, so code 5, for example, falls through to an
     * empty ArrayDeque.
     */
    public MultiDelegate(int type) {
        this.type = type;
        if (type == 8) {
            this.value = new HashMap<>();
        } else if (type == 13) {
            this.value = new ArrayList<>();
        } else if (type == 14) {
            AdRequestOptions options = new AdRequestOptions();
            this.value = options;
            // Removed again when live ads are requested on the emulator
            options.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        } else {
            this.value = new ArrayDeque<>();
        }
    }

    /**
     * Type 7 holds a content reference, using the platform-backed wrapper where available and
     * otherwise a plain holder built with the extra arguments 4 and 0.
     */
    public MultiDelegate(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 7;
        this.value = Build.VERSION.SDK_INT >= 25
                ? new InputContentApi25(uri, description, linkUri) // API 25+
                : new ContentHolder(uri, description, linkUri, 4, 0); // Older versions
    }

    /**
     * A null info fails here with NullPointerException, which lets getClip, getFlags, getSource
     * and getContentInfo cast value without further checks.
     */
    public MultiDelegate(ContentInfo info) {
        this.type = 6;
        this.value = Objects.requireNonNull(info);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Type 3 wraps an ActionMenuView and every other type wraps a Toolbar; when the switch
        // completes, both branches report the item as unhandled by returning false.
        switch (type) {
            case 3:
                ItemClickListener clickListener = ((ActionMenuView) this.value).onMenuItemClickListener;

                if (clickListener != null) {
                    DelegatingListener listener = (DelegatingListener) clickListener;
                    Iterator<Object> it = ((Toolbar) listener.target).menuHostHelper.menuProviders.iterator();
                    if (it.hasNext()) {
                        Checks.failCast(it.next());
                        throw null;
                    }
                }
                return false;
            default:
                ((Toolbar) this.value).getClass();
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Type 3 forwards the change to the view's menu builder callback when one is set, and for
        // a Toolbar the menu providers are consulted only while the overflow menu is not showing.
        switch (type) {
            case 3:
                MenuCallback callback = ((ActionMenuView) this.value).menuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            default:
                OverflowPresenter presenter = ((Toolbar) this.value).menuView.presenter;
                if (presenter == null || !presenter.isOverflowShowing()) {
                    Iterator<Object> it = ((Toolbar) this.value).menuHostHelper.menuProviders.iterator();
                    if (it.hasNext()) {
                        Checks.failCast(it.next());
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public void attachListener(ConnectionStatus listener) {
        ((ConnectionForwarder) value).attachListener(listener);
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * Clears every pending callback first, then finds the showing popup whose menu is subMenu; the
     * popup after it, if any, becomes prev. For example, with showing menus A, B and C, subMenu B
     * gives index 1 and prev C, while subMenu C gives prev null.
     */
    @Override
    public void scheduleMenuShow(MenuModel subMenu, MenuEntry info) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(null);
        PopupInfo prev;
        int firstMenu = -1;
        for (int i = 0, size = ((CascadingPopup) value).showingMenus.size(); i < size; i++) {
            if (subMenu == ((CascadingPopup) value).showingMenus.get(i).menu) {
                firstMenu = i;
                break;
            }
        }
        // An unknown subMenu leaves the handler empty, because the removal above already cancelled
        // all pending callbacks.
        if (firstMenu == -1) return;
        int nextMenu = firstMenu + 1;
        if (nextMenu < ((CascadingPopup) value).showingMenus.size()) {
             prev = ((CascadingPopup) value).showingMenus.get(nextMenu);
         } else {
             prev = null;
         }

        SubmenuShowTask runnable = new SubmenuShowTask(this, prev, info, subMenu, 0);
        // The task runs 200 ms from now on the uptime clock, and subMenu serves as its token so
        // that cancelMenuCallbacks can remove it by menu.
        long token = SystemClock.uptimeMillis() + ((long) 200);
        ((CascadingPopup) value).handler.postAtTime(runnable, subMenu, token);
    }

    /**
     * Removes only callbacks posted with menu as their token, such as a pending SubmenuShowTask
     * from scheduleMenuShow.
     */
    @Override
    public void cancelMenuCallbacks(MenuModel menu, MenuItem item) {
        ((CascadingPopup) value).handler.removeCallbacksAndMessages(menu);
    }


    /**
     * ByteArrayInputStream reads from the given array directly, so any later changes to bytes show
     * through the stream.
     */
    @Override
    public Object decodeBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * This matches decodeBytes, which always produces an InputStream.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Failure path of webview initialization: the error is reported and an "sgf" event is logged
     * with the message and the current attempt count before a possible retry.
     */
    @Override
    public void L(Throwable reason) {
        AdsServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection",
                reason);
        SignalGenerator parent = (SignalGenerator) value;
        SignalGenerator.addEvent(parent.reporter, parent.requestInfo,
                "sgf",
                new Pair("sgf_reason", reason.getMessage()),
                new Pair("sgi_rn", Integer.toString(((SignalGenerator) value).initAttempts.get())));
        // Because && short-circuits, the attempt counter is incremented only when the flag is on
        // and the generator is not yet initialized. For example, with a limit of 3 and a count of
        // 2, the code retries and the count becomes 3, so the next failure sees 3 and stops.
        Qd.d();
        // Retry while enabled, not yet initialized and below the attempt limit
        if ((Boolean) AdsSettings.instance.flags.getValue(f7.y8)
                && !((SignalGenerator) value).initialized.get()
                && ((SignalGenerator) value).initAttempts.getAndIncrement() < (Integer) AdsSettings.instance.flags.getValue(f7.z8)) {
            ((SignalGenerator) value).retryInitialization();
        }
    }

    @Override
    public AssetPathFetcher createAssetFetcher(AssetManager assets, String assetPath) {
        return new AssetPathFetcher(assets, assetPath, 0);
    }

    /**
     * Type 9 expects an AssetManager in value and builds an asset loader, and any other type
     * builds a content URI loader; both receive this instance as their factory.
     */
    @Override
    public Loader createLoader(LoaderRegistry multiFactory) {
        switch(this.type) {
            case 9:
                return new AssetLoader((AssetManager) this.value, this);
            default:
                return new ContentUriLoader(this);
        }
    }

    /**
     * Here value must be a ContentResolver, as supplied for the content URI role.
     */
    @Override
    public DataFetcher createDataFetcher(Uri uri) {
        return new LocalUriFetcher((ContentResolver) this.value, uri, 1);
    }

    /**
     * Success path: when flag y8 is on, an "sgs" event is logged with the attempt count and the
     * generator is marked initialized, which blocks further retries in L.
     */
    @Override
    public void b(Object result) {
        Qd.b("Initialized webview successfully for SDKCore.");
        if ((Boolean) AdsSettings.instance.flags.getValue(f7.y8)) {
            SignalGenerator.addEvent(((SignalGenerator) value).reporter, ((SignalGenerator) value).requestInfo, "sgs",
                    new Pair("sgi_rn", Integer.toString(((SignalGenerator) value).initAttempts.get())));
            ((SignalGenerator) value).initialized.set(true);
        }
    }

    @Override
    public int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    /**
     * Stores any role object exactly as given, with no check that it matches the code.
     */
    public MultiDelegate(int t, Object v){
        type = t;
        value = v;
    }

    @Override
    public String toString() {
        // Type 6 prints the wrapped ContentInfo, type 12 appends the hosted fragment, and every
        // other type uses the default identity string.
        switch (this.type) {
            case 6:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            case 12:
                return super.toString() + "{fragment=" + (HostedFragment) this.value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Only tasks that failed without being cancelled and whose exception is an ApiError are
     * rewritten. Status 15 becomes a timeout failure, statuses 17 and 43001 to 43003 go to the
     * provider's fallback, and 43000 becomes an internal-error failure. Every other case returns
     * the task unchanged, so a cancelled task stays as it is even when its status is 15.
     */
    @Override
    public Object handleAppSetIdResult(TaskResult task) {
        AppSetIdProvider provider = (AppSetIdProvider) value;

        boolean completed = task.isSuccessful();
        boolean canceled = task.canceled;
        if (!completed && !canceled) {
            Exception e = task.getException();
            if (e instanceof ApiError) {
                switch (((ApiError) e).status.statusCode) {
                    case 15 -> {
                        Exception error = new Exception("The operation to get app set ID timed out. Please try again later.");
                        TaskResult failed = new TaskResult();
                        failed.setException(error);
                        return failed;
                    }
                    case 17, 43001, 43002, 43003 -> {
                        return provider.fallback.requestAppSetId();
                    }
                    case 43000 -> {
                        Exception error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        TaskResult failed = new TaskResult();
                        failed.setException(error);
                        return failed;
                    }
                }
            }
        }
        return task;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo)value).getSource();
    }

    ////////////////////
    //// Admob AdapterExtras
    ////////////////////
    public void putAdapterExtras(Bundle extras) {
        ((AdRequestOptions)value).networkExtras.putBundle(AdMobAdapter.class.getName(), extras);

        // The bundle is stored under the AdMob adapter's class name, replacing any earlier one;
        // getBoolean returns false when the key is absent, so the test id stays unless the flag is
        // set.
        if (extras.getBoolean("_emulatorLiveAds")) {
            ((AdRequestOptions)value).testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /////////////////////////
    //// Serialization stuff
    /////////////////////////

    @Override
    public Object createEnumSet() {
        // Here value must be a Type. Only a parameterized type whose first argument is a Class
        // works: EnumSet<Color> gives an empty EnumSet of Color, while a raw EnumSet or EnumSet<T>
        // throws.
        Type type = (Type)this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonConstructionException("Invalid EnumSet type: " + this.value.toString());
        } else {
            Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (!(elementType instanceof Class)) {
                throw new JsonConstructionException("Invalid EnumSet type: " + this.value.toString());
            } else {
                return EnumSet.noneOf((Class)elementType);
            }
        }
    }

}
