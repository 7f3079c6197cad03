/*
 * Unit tests of MultiDelegate, built from an int and, in most cases, a target object, with each
 * test checking one kind of work. The cases are building an empty EnumSet from a field's generic
 * type, mapping app set ID errors to task results, and delaying and cancelling submenu display on
 * the main looper. They also cover opening streams from file URIs, assets or raw bytes, retrying
 * signal setup under a flag override, and dropping a test device ID when extras ask for emulator
 * live ads.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import adsclient.AdRequestOptions;
import adsclient.AdsSettings;
import apierrors.ApiError;
import appset.AppSetIdProvider;
import appset.AppSetIdStore;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.f7;
import json.JsonConstructionException;
import menuview.CascadingPopup;
import menuview.MenuEntry;
import menuview.MenuModel;
import menuview.PopupInfo;
import signals.SignalGenerator;
import tasks.TaskResult;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiDelegateTest {
    /**
     * A one-constant enum, so the typed field below has a concrete element class.
     */
    enum Color { RED }

    /**
     * These fields are read only through reflection, for their generic types: the typed one names
     * Color, the wildcard one names no class.
     */
    EnumSet<Color> typed;
    EnumSet<?> wildcard;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createEnumSetNeedsElementClass() throws Exception {
        Object typedSet = new MultiDelegate(0, getClass().getDeclaredField("typed").getGenericType()).createEnumSet();
        assertEquals(EnumSet.noneOf(Color.class), typedSet);
        // A raw EnumSet class and a wildcard type both lack an element class, so creation must
        // throw rather than guess.
        for (Object type : new Object[] {EnumSet.class, getClass().getDeclaredField("wildcard").getGenericType()}) {
            assertThrows(JsonConstructionException.class, () -> new MultiDelegate(0, type).createEnumSet());
        }
    }

    /**
     * Wraps an exception in a failed or canceled task and passes it through the app set ID
     * handler. Returns "same" when the handler gives back the very task it got, so outcomes can be
     * compared as plain values.
     */
    private Object handle(Exception e, boolean canceled) {
        TaskResult task = new TaskResult();
        task.setException(e);
        task.canceled = canceled;
        Object out = new MultiDelegate(0, new AppSetIdProvider(new AppSetIdStore(context))).handleAppSetIdResult(task);
        return out == task ? "same" : out;
    }

    @Test
    public void appSetIdStatusCodes() {
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((TaskResult) handle(new ApiError(15), false)).getException().getMessage());
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((TaskResult) handle(new ApiError(43000), false)).getException().getMessage());
        // These status codes fall back to the app set ID stored locally, read here from the same
        // preferences the store uses.
        for (int code : new int[] {17, 43001, 43002, 43003}) {
            TaskResult local = (TaskResult) handle(new ApiError(code), false);
            assertEquals(AppSetIdStore.preferences(context).getString("app_set_id", "none"), local.getResult());
        }
        // An unlisted code, a canceled task even with status 15, and a plain exception all come
        // back unchanged.
        assertEquals(List.of("same", "same", "same"),
                List.of(handle(new ApiError(8), false), handle(new ApiError(15), true), handle(new Exception(), false)));
    }

    @Test
    public void submenuShowIsDelayedAndCancelable() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel(null);
        MenuModel sub = new MenuModel(root);
        MenuModel other = new MenuModel(root);
        // The root and its submenu are both showing, so there is an open second level to replace.
        popup.showingMenus.add(new PopupInfo(root));
        popup.showingMenus.add(new PopupInfo(sub));
        MultiDelegate delegate = new MultiDelegate(0, popup);

        // Showing other from the root waits 200 ms: at 199 ms sub is still the second level, and
        // one more millisecond swaps in other.
        delegate.scheduleMenuShow(root, new MenuEntry(other));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertSame(sub, popup.showingMenus.get(1).menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(other, popup.showingMenus.get(1).menu);

        // The first show is cancelled outright and the show from other is dropped by the call
        // after it, so after 300 ms the levels are unchanged.
        delegate.scheduleMenuShow(root, new MenuEntry(sub));
        delegate.cancelMenuCallbacks(root, null);
        delegate.scheduleMenuShow(other, new MenuEntry(sub));
        // A menu that is not showing schedules nothing but still drops what was pending.
        delegate.scheduleMenuShow(new MenuModel(null), new MenuEntry(sub));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, popup.showingMenus.size());
        assertSame(other, popup.showingMenus.get(1).menu);
    }

    private static String read(InputStream in) throws Exception {
        try (in) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void loadersAndBytesGiveStreams() throws Exception {
        // A file in the cache directory is read back through the content-resolver loader by its
        // file URI.
        File file = new File(context.getCacheDir(), "data.txt");
        Files.write(file.toPath(), "local".getBytes());
        MultiDelegate uris = new MultiDelegate(0, context.getContentResolver());
        assertEquals("local", read(uris.createLoader(null).fetcherFor(Uri.fromFile(file)).open()));
        // The first asset at the root, whatever it is, must read the same through the loader's
        // android_asset URI as through AssetManager directly.
        String asset = context.getAssets().list("")[0];
        MultiDelegate assets = new MultiDelegate(9, context.getAssets());
        Uri assetUri = Uri.parse("file:///android_asset/" + asset);
        assertEquals(read(context.getAssets().open(asset)), read(assets.createLoader(null).fetcherFor(assetUri).open()));
        // The bytes case reports InputStream as its data class and wraps the given bytes in a
        // readable stream.
        MultiDelegate bytes = new MultiDelegate(0);
        assertEquals(InputStream.class, bytes.getDataClass());
        assertEquals("raw", read((InputStream) bytes.decodeBytes("raw".getBytes())));
    }

    @Test
    public void signalInitRetriesUnderFlagLimit() {
        AtomicInteger retries = new AtomicInteger();
        // The retry callback only counts calls; the rid entry is expected in every reported map.
        SignalGenerator gen = new SignalGenerator(Map.of("rid", "r1"), retries::incrementAndGet);
        MultiDelegate delegate = new MultiDelegate(0, gen);
        // The override set to 2 bounds the retries; the finally block clears all overrides so
        // other tests see the defaults.
        AdsSettings.instance.flags.overrides.put(f7.z8, 2);
        try {
            // Three failing calls must leave the retry count at 2, and the first report holds the
            // reason text with sgi_rn 0.
            for (int i = 0; i < 3; i++) delegate.L(new Exception("no webview"));
            assertEquals(2, retries.get());
            assertEquals(Map.of("rid", "r1", "action", "sgf", "sgf_reason", "no webview", "sgi_rn", "0"),
                    gen.reporter.get(0));
            // The success report lands at index 3, right after the three failure reports.
            delegate.b(null);
            assertEquals(Map.of("rid", "r1", "action", "sgs", "sgi_rn", "3"), gen.reporter.get(3));
            assertTrue(gen.initialized.get());

            // With this second override false, a fresh generator's failure adds no retry, so the
            // counter stays at 2.
            AdsSettings.instance.flags.overrides.put(f7.y8, false);
            new MultiDelegate(0, new SignalGenerator(Map.of(), retries::incrementAndGet)).L(new Exception("x"));
            assertEquals(2, retries.get());
        } finally {
            AdsSettings.instance.flags.overrides.clear();
        }
    }

    @Test
    public void testDeviceDroppedOnlyForEmulatorLiveAds() {
        // The request options are read straight from the delegate's value. The first call files
        // the bundle under the adapter class name and leaves one test device ID listed.
        MultiDelegate delegate = new MultiDelegate(14);
        AdRequestOptions options = (AdRequestOptions) delegate.value;
        Bundle extras = new Bundle();
        delegate.putAdapterExtras(extras);
        assertSame(extras, options.networkExtras.getBundle(AdMobAdapter.class.getName()));
        assertEquals(1, options.testDeviceIds.size());
        // Setting _emulatorLiveAds in the same extras and putting them again empties the test
        // device list.
        extras.putBoolean("_emulatorLiveAds", true);
        delegate.putAdapterExtras(extras);
        assertTrue(options.testDeviceIds.isEmpty());
    }
}
