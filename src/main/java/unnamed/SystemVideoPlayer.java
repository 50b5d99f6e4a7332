/*
 * Plays a video on a surface with one MediaPlayer: setSurface and setDataSource only store values,
 * start() applies them with the volume and prepares asynchronously, and the prepared listener
 * starts playback; the prepared flag decides whether start() resumes or reopens the source.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/** {@link VideoPlayer} over the platform's MediaPlayer: start() opens the data source on the surface and plays it once prepared. */
public class SystemVideoPlayer implements VideoPlayer {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Surface surface;
    private Uri dataSource;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean prepared;
    private boolean paused;

    public SystemVideoPlayer() {
        // Runs once async preparation ends; playback begins here, not inside start().
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            player.start();
        });
    }

    @Override
    public void reset() {
        // Clearing prepared makes the next start() reopen the data source from its beginning.
        mediaPlayer.reset();
        prepared = false;
        paused = false;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setDataSource(Uri uri) {
        // Stored only; a new source takes effect after reset(), since a prepared player just
        // resumes.
        dataSource = uri;
    }

    @Override
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void start() {
        paused = false;
        if (prepared) {
            mediaPlayer.start();
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(Utils.getApp(), dataSource);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setVolume(leftVolume, rightVolume);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure prepared stays false, so a later start() tries the whole setup again.
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        paused = true;
    }

    @Override
    public void resume() {
        mediaPlayer.start();
        paused = false;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
