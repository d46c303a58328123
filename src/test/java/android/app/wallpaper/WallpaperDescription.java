/*
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the SDK 35 jar lacks, so
 * every WallpaperManager use fails without it. This empty class only lets the shadow load.
 */
package android.app.wallpaper;

/**
 * Keep this exact package and class name, or the shadow cannot load.
 */
public class WallpaperDescription {
}
