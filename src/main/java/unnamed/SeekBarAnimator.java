/*
 * Drives a SeekBar from a linear ValueAnimator so that progress advances one step per second of
 * playback, and forwards bar events to a ProgressCallback. startPlayback must run first because it
 * builds the animator, and seekTo, resumePlayback and restartFrom leave the animator alone until
 * it exists. Animator frames flow through syncProgress into setProgress, which fires
 * SeekBarListener.onProgressChanged. A user drag cancels the animation on touch and seeks to the
 * dragged second on release. Progress and max are in seconds, and play times are in milliseconds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 播放进度条动画
 */
public class SeekBarAnimator {
    public SeekBar seekBar;
    /**
     * Null until the first startPlayback, and later calls reuse this one instance.
     */
    public ValueAnimator animator;
    public ProgressCallback listener;

    /**
     * Installs the bar listener at once, replacing any listener already set on the SeekBar, so bar
     * callbacks reach the ProgressCallback even before playback starts.
     */
    public SeekBarAnimator(SeekBar seekBar, ProgressCallback listener) {
        this.seekBar = seekBar;
        this.listener = listener;

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(listener));
    }

    /**
     * 开始或重新开始进度条动画
     *
     * @param duration 时长（秒）
     */
    public void startPlayback(long duration) {
        // 秒 -> 毫秒，seekBar 单位为秒
        duration = duration * 1000;
        // Example: startPlayback(30) gives 30000 ms and an animator running 30000 ms to the value
        // 30. It also sets a bar max of 30 and calls setDuration(30000), and the linear
        // interpolator raises progress by one step per second.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(duration / 1000);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            // On every animation frame, the animated value is copied into the bar through
            // syncProgress.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    syncProgress(animation);
                    if (Build.BRAND.equals(TextLookup.lookupText(""))
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(TextLookup.lookupText(""));
                    }
                }
            });
        } else {
            // On reuse, only the target value and the length change. The update listener added at
            // creation stays attached, so it is never added twice.
            animator.setFloatValues(duration / 1000);
            animator.setDuration(duration);
        }

        // The callback receives milliseconds, while the bar max is set in seconds.
        listener.setDuration((int) duration);
        seekBar.setMax((int) duration / 1000);
        animator.start();
    }

    /**
     * 同步进度条
     *
     * @param animation 当前动画
     */
    public void syncProgress(ValueAnimator animation) {
        // The animated value is a Float, and the cast truncates it, so 12.9 seconds shows as
        // progress 12.
        seekBar.setProgress((int) ((float) animation.getAnimatedValue()));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 滚动到指定位置
     * @param millis 播放位置（毫秒）
     */
    public void seekTo(long millis) {
        // Has no effect on playback until startPlayback has created the animator. The millis value
        // is a position within the animator's duration.
        if (animator != null) {
            animator.setCurrentPlayTime(millis);
            animator.start();
        }
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * 暂停与停止播放清理动画
     */
    public void cancelPlayback() {
        // Cancels only a running animator. The bar keeps its last progress, which resumePlayback
        // reads back.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Resumes from the bar's current second: progress 12 becomes a play time of 12000 ms before
     * start.
     */
    public void resumePlayback() {
        if (animator != null) {
            animator.setCurrentPlayTime(Long.parseLong(seekBar.getProgress() * 1000 + ""));
            animator.start();        }
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * 重新开始播放
     *
     * @param millis 播放位置（毫秒）
     */
    public void restartFrom(long millis) {
        // The animator is cancelled first, so it is stopped before its play time is moved and it
        // is started again.
        if (animator != null) {
            animator.cancel();
            animator.setCurrentPlayTime(millis);
            animator.start();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Non-static, so its touch callbacks can call the outer cancelPlayback and seekTo.
     */
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public final ProgressCallback listener;

        public SeekBarListener(ProgressCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The max check avoids division by zero before startPlayback sets a max. The
            // percentage uses integer division, so progress 15 of max 60 gives 25. Animator-driven
            // changes and user changes both arrive here because fromUser is not checked.
            if (seekBar.getMax() != 0)
                listener.onProgressChanged(progress * 100 / seekBar.getMax(), progress, seekBar.getMax());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The animator is stopped first, so its updates do not move the thumb while the user
            // drags it.
            cancelPlayback();
            listener.onStartTracking();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 进度单位为秒，播放位置单位为毫秒
            seekTo(seekBar.getProgress() * 1000L);
            // Called after seekTo, with the progress in seconds.
            listener.onStopTracking(seekBar.getProgress());
            // Reports the release to the analytics SDK as a view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
        }
    }
}
