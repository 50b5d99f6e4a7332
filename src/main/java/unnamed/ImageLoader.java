package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** The app's image loading, over Glide: cover preloading, and covers loaded as bitmaps with rounded corners. */
public final class ImageLoader {

    /** A loaded bitmap. */
    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private ImageLoader() {
    }

    /** Loads the image into Glide's caches, for a later showing. */
    public static void preload(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    /** Loads the cover at width x height with corners of the radius; the callback gets it on the main thread. */
    public static void loadCover(String url, int width, int height, int radius, Callback callback) {
        Glide.with(ImageLoaderHolder.getInstance().getContext())
                .asBitmap()
                .load(url)
                .transform(buildTransform(radius))
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoaded(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** Corners rounded by the radius. */
    public static Transformation<Bitmap> buildTransform(int radius) {
        return new RoundedCorners(radius);
    }

    /** The bitmap with the transformation applied, at its own size. */
    public static Bitmap transform(Bitmap bitmap, Transformation<Bitmap> transformation) {
        Context context = ImageLoaderHolder.getInstance().getContext();
        Resource<Bitmap> resource = BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
        return transformation.transform(context, resource, bitmap.getWidth(), bitmap.getHeight()).get();
    }
}
