/*
 * Drives the live wallpaper's engine outside the system: a fake surface holder hands out a
 * recording canvas, the default time zone is shifted so the local hour can be chosen, and each
 * frame is triggered by a visibility change. Tests compare the recorded draw calls (saved picture,
 * hour-dependent icon or banner, text), count EventTracker log lines as reports, and feed touch
 * events to check taps and drags. They also check that a failing preview frame still posts its
 * canvas. The default zone is restored after each test.
 */
package com.privaza.lib_widget.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.android.internal.view.BaseSurfaceHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    /**
     * Kept so tearDown can restore the zone that startAt replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final List<String> drawn = new ArrayList<>();
    private final Canvas canvas = new Canvas() { // records each bitmap as WxH@x,y and each text
        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Positions are cut to ints, so the expected strings use whole pixels.
            drawn.add(bitmap.getWidth() + "x" + bitmap.getHeight() + "@" + (int) left + "," + (int) top);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add("text " + text);
        }
    };
    private final BaseSurfaceHolder holder = new BaseSurfaceHolder() {
        @Override public void onUpdateSurface() { }
        @Override public void onRelayoutContainer() { }
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        // lockCanvas and unlockCanvasAndPost move the locked counter, so a frame that locks
        // without posting leaves it above zero.
        @Override public Canvas lockCanvas() { locked++; return canvas; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { locked--; }
    };
    private int locked; // canvases locked and not yet posted
    private Application app;
    private LiveWallpaperService.LiveEngine engine;
    private int width;
    private int height;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app); // blankj keeps the first test's application otherwise
        ShadowLog.clear(); // the real Application's start has logged its own event
        // Expected icon and banner positions are worked out from these screen sizes.
        width = ScreenUtils.getScreenWidth();
        height = ScreenUtils.getScreenHeight();
        // A 40x30 picture, so its draw call shows up as 40x30@0,0 and is told apart from the 52x52
        // icon and the 300x72 banner.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888); // the saved wallpaper
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "live_wallpaper.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Starts the service's engine, as the system does, with the local clock at the given hour. */
    private void startAt(int hour) throws Exception {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a zone whose offset turns the current UTC hour into the wanted one. For hour 6 at
        // UTC hour 20: (6 - 20) % 24 is -14, plus 24 then mod 24 gives 10, so UTC+10; for hour 21
        // at UTC hour 3 the offset is 18, which above 12 becomes -6, so UTC-6.
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        // Offsets over 12 are taken the other way round, so the zone stays within -11 to +12
        // hours; 3,600,000 is milliseconds per hour.
        TimeZone.setDefault(new SimpleTimeZone((offset > 12 ? offset - 24 : offset) * 3_600_000, "test"));
        // A new service and engine each time, so they read the zone just set.
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        // allocateInstance builds the engine wrapper without running its constructor, so its
        // fields keep Java defaults, including a false mIsPreview, and the engine treats itself as
        // a non-preview one.
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object notPreview = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", notPreview);
        // The engine draws through this holder, so every canvas it locks is the recording one.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
        engine.onCreate(holder);
    }

    private List<String> frame() {
        drawn.clear();
        // A visibility change to true is what draws a frame; the list is copied because the next
        // frame clears drawn.
        engine.onVisibilityChanged(true);
        return new ArrayList<>(drawn);
    }

    private int reports() {
        // Each report the engine makes shows up as one log line under this tag.
        return ShadowLog.getLogsForTag("EventTracker").size();
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are 0; only the action and the position matter.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void drawsTheWallpaperThenThePromptOfTheHour() throws Exception {
        startAt(6);
        List<String> morning = frame();
        // At hour 6 the picture is followed by the icon at (width - 60, height - 270) and a number
        // drawn as text, between 5 and 14.
        assertEquals(Arrays.asList("40x30@0,0", "52x52@" + (width - 60) + "," + (height - 270)), morning.subList(0, 2));
        assertTrue(morning.get(2), morning.get(2).matches("text ([5-9]|1[0-4])"));

        startAt(15);
        // At hour 15 the icon sits at (width - 52, height - 330) and no text follows.
        assertEquals(Arrays.asList("40x30@0,0", "52x52@" + (width - 52) + "," + (height - 330)), frame());

        startAt(21);
        assertEquals(Arrays.asList("40x30@0,0"), frame()); // no banner on the first frame
        assertEquals(2, reports()); // the morning and the afternoon prompt, each reported when shown
        // On the next evening frame the 300x72 banner is drawn at x 0 and y height - 222.
        assertEquals(Arrays.asList("40x30@0,0", "300x72@0," + (height - 72 - 150)), frame());
        assertEquals(3, reports());
    }

    @Test
    public void pushOnlyShowsThePushIconAndOffShowsNothing() throws Exception {
        // With push_only set, hour 6 draws the icon at the afternoon position and no number.
        PrefsStore.putBoolean("wallpaper_switch_push_only", true);
        startAt(6);
        assertEquals(Arrays.asList("40x30@0,0", "52x52@" + (width - 52) + "," + (height - 330)), frame());

        // Turning the switch off leaves only the picture on the next frame of the same engine.
        PrefsStore.putBoolean("wallpaper_switch_enabled", false);
        assertEquals(Arrays.asList("40x30@0,0"), frame());
        assertEquals(1, reports()); // the push icon's frame only
    }

    @Test
    public void aTapOnThePushIconOpensTheAnimationScreen() throws Exception {
        startAt(15);
        frame();
        // The centre of the 52-pixel icon drawn at (width - 52, height - 330).
        int x = width - 26;
        int y = height - 330 + 26;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);

        Intent opened = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WallPaperAnimActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // every extra's key is the hidden "": the icon's position, put last, is what stays
        assertEquals(y - 52, opened.getFloatExtra("", 0f), 0f);

        startAt(6); // the morning's message icon opens it too, and 8 s later its number is drawn anew
        frame();
        // The centre of the morning icon at (width - 60, height - 270).
        touch(MotionEvent.ACTION_DOWN, width - 60 + 26, height - 270 + 26);
        touch(MotionEvent.ACTION_UP, width - 60 + 26, height - 270 + 26);
        assertEquals(WallPaperAnimActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        drawn.clear();
        // Advances the main looper's clock by 8 seconds and runs what falls due, and the last of
        // it must be a redrawn number.
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(drawn.toString(), drawn.get(drawn.size() - 1).startsWith("text "));
    }

    @Test
    public void aRecreatedSurfaceIsDrawnAgain() throws Exception {
        startAt(15);
        // With the surface gone a visibility change draws nothing; recreating it brings back both
        // the picture and the afternoon icon.
        engine.onSurfaceDestroyed(holder);
        assertTrue(frame().isEmpty());
        engine.onSurfaceCreated(holder);
        assertEquals(Arrays.asList("40x30@0,0", "52x52@" + (width - 52) + "," + (height - 330)), frame());
    }

    @Test
    public void aPreviewFrameThatFailsToDrawIsStillPosted() throws Exception {
        // delete() must succeed, or the frame below would not take the failing path.
        assertTrue(new File(app.getFilesDir(), "live_wallpaper.png").delete());
        startAt(15);
        // Flips the wrapper allocated in startAt into a preview one after the engine has been
        // created.
        ReflectionHelpers.setField(ReflectionHelpers.getField(engine, "mIWallpaperEngine"), "mIsPreview", true);
        frame(); // the preview's background is the saved picture: without one, drawing it fails
        // Zero means each locked canvas was posted even though drawing failed.
        assertEquals(0, locked);
    }

    @Test
    public void aDragMovesTheIconWithinItsBoundsAndOpensNothing() throws Exception {
        startAt(15);
        frame();
        int x = width - 26;
        // Press on the icon's centre, then drag; each move redraws, so the last draw call holds
        // the icon's new place.
        touch(MotionEvent.ACTION_DOWN, x, height - 330 + 26);
        touch(MotionEvent.ACTION_MOVE, x, height); // below the lowest place
        // Dragging to the bottom edge clamps the icon's top at height - 100.
        assertEquals("52x52@" + (width - 52) + "," + (height - 100), drawn.get(drawn.size() - 1));
        touch(MotionEvent.ACTION_MOVE, x, 0); // above the highest place
        // Dragging to the top clamps it at height / 3, the integer division of the screen height.
        assertEquals("52x52@" + (width - 52) + "," + (height / 3), drawn.get(drawn.size() - 1));
        // Releasing after a drag, even on the icon, opens no screen.
        touch(MotionEvent.ACTION_UP, x, height / 3 + 26);
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());

        touch(MotionEvent.ACTION_DOWN, 1, 1); // elsewhere
        touch(MotionEvent.ACTION_UP, 1, 1);
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }
}
