/*
 * Builds a sepia copy of a bitmap: each pixel's new red, green and blue are weighted sums of its
 * old ones, alpha is kept, and the result goes into a new ARGB_8888 bitmap, leaving the source
 * unchanged.
 */
package effects;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The tenth photo effect: a classic sepia tone.
 */
public final class SepiaEffect {

    public static Bitmap apply(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]), g = Color.green(pixels[i]), b = Color.blue(pixels[i]);
            // The sums can pass 255, so each is capped: white gives red 344.5 and green 306.8,
            // both capped to 255, and blue 238.9, truncated to 238.
            int red = (int) Math.min(255, 0.393 * r + 0.769 * g + 0.189 * b);
            int green = (int) Math.min(255, 0.349 * r + 0.686 * g + 0.168 * b);
            int blue = (int) Math.min(255, 0.272 * r + 0.534 * g + 0.131 * b);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), red, green, blue);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
