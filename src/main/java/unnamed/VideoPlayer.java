package unnamed;

import android.net.Uri;
import android.view.Surface;

/** A video player that draws on a surface. */
public interface VideoPlayer {

    /** Back to the start: the next start() plays the data source from its beginning. */
    void reset();

    void setSurface(Surface surface);

    void setDataSource(Uri uri);

    void setVolume(float left, float right);

    void start();

    void pause();

    void resume();

    boolean isPlaying();

    boolean isPaused();

    void release();
}
