// Stand-in for the SDK 36 class that Robolectric 4.18's ShadowWallpaperManager names; SDK 35 lacks it.
package android.app.wallpaper;

/**
 * Needs no members; only the class under this exact package must exist.
 */
public final class WallpaperDescription {
}
