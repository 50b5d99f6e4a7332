/*
 * Tests the red packet screen's countdown, skip button and lottery flow against LocalServer. open
 * builds the screen, with or without the notification extra, and idles the main looper. That
 * leaves the binding's views in their first state. Tests then advance the clock or click views,
 * and check visibility, texts, dialogs, toasts and the server's request count. One server is
 * reused through a test, and its answer is swapped between rounds, so the expected counts add up
 * across rounds.
 */
package com.bellalix.template.module.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bellalix.template.R;
import com.bellalix.template.databinding.ActivityNewRedPacketBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.LocalServer;

/**
 * Every extra's key is hidden (""), so the one the screen reads is put under "". The ad stand-in
 * answers a load at once and a show with showed, video finished and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRedPacketActivityTest {

    /**
     * A winning lottery answer; its rewardRedpacket value 0.3 is what the result dialog shows.
     */
    private static final String REWARD = "{\"haveReward\":true,\"rewardRedpacket\":0.3,\"amount\":3.0}";

    private static ActivityController<NewRedPacketActivity> open(boolean fromNotification) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRedPacketActivity.class);
        if (fromNotification) {
            intent.putExtra("", true);
        }
        ActivityController<NewRedPacketActivity> controller = Robolectric.buildActivity(NewRedPacketActivity.class, intent).setup();
        // Runs the tasks the screen posted while opening, so the first countdown text is already
        // set when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is returned, not just the activity, so a test can destroy the screen
        // afterwards.
        return controller;
    }

    @Test
    public void fromANotificationTheCountdownRunsFrom5AndStartsTheRewardVideo() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, REWARD)) {
            ActivityNewRedPacketBinding binding = open(true).get().binding;
            assertEquals(View.INVISIBLE, binding.btnSkip.getVisibility());
            assertEquals(View.VISIBLE, binding.tvCountdown.getVisibility());
            // whole seconds left, rounded down: 5 s less the time the screen took to open
            assertEquals("4", binding.tvCountdown.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("3", binding.tvCountdown.getText().toString());

            // After 4 s in all no request has been made; the fifth second ends the countdown and
            // starts the one request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(0, server.served.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            LocalServer.await(() -> server.served.get() == 1);
        }
    }

    @Test
    public void openedOtherwiseSkipShowsAndClosesTheScreen() {
        NewRedPacketActivity activity = open(false).get();
        assertEquals(View.GONE, activity.binding.tvCountdown.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnSkip.getVisibility());
        // With no notification extra, skip is the way out, and it finishes the screen at once.
        activity.binding.btnSkip.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The lottery's answer decides: a reward opens the result dialog, none a toast, a failure nothing. */
    @Test
    public void theActionButtonStartsTheVideoAtOnceAndItsCloseDrawsTheLottery() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, REWARD)) {
            ActivityController<NewRedPacketActivity> controller = open(true);
            ActivityNewRedPacketBinding binding = controller.get().binding;
            binding.btnAction.performClick();
            // The click hides the content and shows progress without its close button until the
            // lottery answers.
            assertEquals(View.GONE, binding.contentLayout.getVisibility());
            assertEquals(View.VISIBLE, binding.layoutProgress.getRoot().getVisibility());
            assertEquals(View.GONE, binding.layoutProgress.getRoot().findViewById(R.id.iv_close).getVisibility());

            LocalServer.await(() -> ShadowDialog.getLatestDialog() != null);
            RedPacketResultDialog dialog = (RedPacketResultDialog) ShadowDialog.getLatestDialog();
            assertEquals("0.3", dialog.binding.tvMoney.getText().toString());
            assertEquals(View.GONE, binding.layoutProgress.getRoot().getVisibility());
            // Six more seconds pass without a second request, so the countdown does not start the
            // video again after the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(1, server.served.get());
            // The first screen is destroyed before the next round opens another.
            controller.destroy();

            // Clears the recorded dialogs, so the null checks below see only this round's dialogs.
            ShadowDialog.reset();
            // No reward shows exactly one toast and no dialog.
            server.answer(200, "{\"haveReward\":false}");
            open(true).get().binding.btnAction.performClick();
            LocalServer.await(() -> ShadowToast.shownToastCount() == 1);
            assertNull(ShadowDialog.getLatestDialog());

            server.answer(500, "");
            open(true).get().binding.btnAction.performClick();
            // The third request is this round's; after it settles the toast count still stands at
            // 1 from the last round, so a failure shows neither toast nor dialog.
            LocalServer.await(() -> server.served.get() == 3);
            LocalServer.settle();
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
