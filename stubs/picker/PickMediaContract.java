// Stand-in for AndroidX PickVisualMedia contract: the system photo picker for one image.
package picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;

public class PickMediaContract {
    /**
     * Always the photo picker; AndroidX falls back to ACTION_OPEN_DOCUMENT where there is none.
     */
    public Intent createIntent(Context context, PickVisualMediaRequest request) {
        // ImageOnlyType is the only media type there is, so the picker always offers images.
        return new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
    }

    /** The picked image, or null when the picker was cancelled. */
    public Uri parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
