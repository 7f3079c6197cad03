/*
 * Checks NativeAdHandler's ownership of native ads: it must keep the first ad loaded, destroy the
 * one it holds when a newer ad arrives, and destroy any ad that arrives after its activity is
 * gone. The load answers on the main looper, so idle must run before handler.nativeAd is read.
 */
package nativeads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adclient.ClientRegistry;
import adclient.LoaderBuilderClient;
import adclient.LoaderBuilderRequest;
import ads.NativeAd;
import ads.NativeAdLoader;

import com.draladex.photoframes.MainActivity;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.Zu;
import com.google.android.gms.internal.ads.ua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHandlerTest {

    @Test
    public void loadedAdIsKeptAndReleasedOnceScreenIsGone() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Built as MainActivity.onCreate builds its loader.
        LoaderBuilderClient builder = (LoaderBuilderClient) new LoaderBuilderRequest(
                ClientRegistry.instance.factory, activity, "unit", new ua()).create(activity, false);
        NativeAdHandler handler = new NativeAdHandler(activity);
        // The handler receives ads through the W8 wrapper registered as the builder's native
        // listener.
        builder.addNativeAdListener(new W8(1, handler));
        new NativeAdLoader(activity, builder.buildLoader()).load(Zu.d());
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd first = handler.nativeAd;
        assertNotNull(first);

        NativeAd second = new NativeAd();
        // A newer ad replaces the held one; the replaced ad must be destroyed and the new one
        // kept.
        handler.onNativeAdLoaded(second);
        assertTrue(first.destroyed);
        assertFalse(second.destroyed);

        // Once the activity is destroyed, an arriving ad is destroyed at once rather than kept.
        controller.pause().stop().destroy();
        NativeAd late = new NativeAd();
        handler.onNativeAdLoaded(late);
        assertTrue(late.destroyed);
    }
}
