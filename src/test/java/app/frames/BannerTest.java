/*
 * Robolectric tests of banner placement. On the gallery screen, an adaptive banner sized from the
 * screen width appears after the looper runs. On the full-image screen, the banner container stays
 * gone until a load, and pause, resume and destroy are forwarded to the banner view.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draladex.photoframes.FullImageActivity;
import com.draladex.photoframes.GalleryImagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.BannerSize;
import ads.BaseAdView;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void galleryAdaptiveBannerShowsOnLoad() {
        GalleryImagesActivity activity = Robolectric.buildActivity(GalleryImagesActivity.class,
                new Intent().putExtra("sel_img_path", "x")).setup().get();
        // Idling the main looper lets the posted load work run, which is what makes the container
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        assertEquals(activity.adManager, activity.bannerContainer.getChildAt(0));
        // Default screen: 320 dp wide, so 320 x 50.
        BannerSize size = activity.adManager.adSize;
        assertTrue(size.adaptive);
        assertEquals(320, size.width);
        assertEquals(50, size.height);
    }

    @Test
    public void fullImageBannerHiddenUntilLoadedAndFollowsLifecycle() {
        ActivityController<FullImageActivity> controller = Robolectric.buildActivity(FullImageActivity.class);
        FullImageActivity activity = controller.create().get();
        // Only create has run, so nothing has loaded yet and the container must still be hidden.
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());

        // The banner reference is kept so its flags can still be read after the activity is
        // destroyed.
        BaseAdView banner = activity.adManager;
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
