package com.privaza.lib_widget.wallpaper;

import android.app.Activity;

/** The screen a touch on the live wallpaper's prompt opens (LiveWallpaperService.LiveEngine.onTouchEvent). */
public class WallPaperAnimActivity extends Activity {
}
