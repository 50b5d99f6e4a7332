package unnamed;

/** What {@link SeekBarAnimator} reports to the screen that plays: the duration and the SeekBar's moves. */
public interface ProgressCallback {

    /** @param duration the playback's length in milliseconds */
    void setDuration(int duration);

    /** @param percent progress in percent of max; progress and max in seconds */
    void onProgressChanged(int percent, int progress, int max);

    void onStartTracking();

    /** @param progress where the user let go, in seconds */
    void onStopTracking(int progress);
}
