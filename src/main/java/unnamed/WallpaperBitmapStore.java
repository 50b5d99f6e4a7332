package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.wallpaper.WallpaperService;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The live wallpaper's picture: the one saved in the app's files, and the one last loaded from
 * there, which the wallpaper draws.
 */
public final class WallpaperBitmapStore {

    private static final String FILE_NAME = "live_wallpaper.png";
    private static final WallpaperBitmapStore INSTANCE = new WallpaperBitmapStore();

    private Bitmap currentBitmap;
    private WeakReference<WallpaperService> service;

    private WallpaperBitmapStore() {
    }

    public static WallpaperBitmapStore getInstance() {
        return INSTANCE;
    }

    /** Loads the saved picture (null when none is saved); it becomes the current one. */
    public Bitmap getSavedBitmap() {
        File file = new File(Utils.getApp().getFilesDir(), FILE_NAME);
        currentBitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        return currentBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /** Keeps the running wallpaper service. */
    public void register(WallpaperService wallpaperService) {
        service = new WeakReference<>(wallpaperService);
    }
}
