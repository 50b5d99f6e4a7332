/*
 * Tests SeekBarAnimator with a real SeekBar. Playback sets the bar's max in seconds, reports the
 * duration in milliseconds and runs to the end when the main looper idles. seekTo, cancelPlayback,
 * resumePlayback and restartFrom move or stop the run. A drag through the inner SeekBarListener
 * pauses playback and resumes it from where the touch stopped. Every ProgressCallback call is
 * logged as text in calls so that order and values can be compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekBarAnimatorTest {

    private final List<String> calls = new ArrayList<>();
    private SeekBar seekBar;
    private SeekBarAnimator animator;

    @Before
    public void setUp() {
        // The SeekBar is built on a set-up activity's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        seekBar = new SeekBar(activity);
        animator = new SeekBarAnimator(seekBar, new ProgressCallback() {
            @Override
            public void setDuration(int duration) {
                calls.add("duration " + duration);
            }

            @Override
            public void onProgressChanged(int percent, int progress, int max) {
                // For example, progress 4 of 10 is logged as "40% 4/10".
                calls.add(percent + "% " + progress + "/" + max);
            }

            @Override
            public void onStartTracking() {
                calls.add("start");
            }

            @Override
            public void onStopTracking(int progress) {
                calls.add("stop " + progress);
            }
        });
    }

    private String lastCall() {
        // Reading the last entry assumes at least one callback has already run.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void playbackDrivesTheProgressInSeconds() {
        // Ten seconds give a max of 10 and a duration of 10000 ms.
        animator.startPlayback(10);
        assertEquals(10, seekBar.getMax());
        assertEquals("duration 10000", calls.get(0));
        // Idling the main looper runs the whole animation, so the progress reaches the max of 10.
        ShadowLooper.idleMainLooper();
        assertEquals(10, seekBar.getProgress());
        assertEquals("100% 10/10", lastCall());

        // seekTo takes milliseconds: 4000 / 1000 gives progress 4, and 4 of 10 is 40%.
        animator.seekTo(4000);
        assertEquals(4, seekBar.getProgress());
        assertEquals("40% 4/10", lastCall());

        animator.cancelPlayback();
        assertFalse(animator.animator.isRunning());
        // Resuming continues from progress 4 instead of starting over.
        animator.resumePlayback();
        assertTrue(animator.animator.isRunning());
        assertEquals(4, seekBar.getProgress());

        // 1000 ms puts the progress at 1, and the animation runs again.
        animator.restartFrom(1000);
        assertEquals(1, seekBar.getProgress());
        assertTrue(animator.animator.isRunning());
    }

    @Test
    public void draggingPausesAndSeeksWhereTheUserLetGo() {
        animator.startPlayback(10);
        // SeekBarListener is an inner class, so it is created on the animator instance and wraps
        // the animator's own listener.
        SeekBarAnimator.SeekBarListener listener = animator.new SeekBarListener(animator.listener);

        listener.onStartTrackingTouch(seekBar);
        assertFalse(animator.animator.isRunning());
        assertEquals("start", lastCall());
        // Setting the progress plays the user's drag, and the callback reports 6 of 10 as 60%.
        seekBar.setProgress(6);
        assertEquals("60% 6/10", lastCall());

        // Letting go reports the final progress of 6 and restarts playback from there.
        listener.onStopTrackingTouch(seekBar);
        assertEquals("stop 6", lastCall());
        assertTrue(animator.animator.isRunning());
        assertEquals(6, seekBar.getProgress());
    }
}
