/*
 * Drives the red-packet result dialog under Robolectric: show builds a dialog on one shared
 * activity, shows it and advances the main looper four seconds, and every value its listener
 * receives is appended to one list. The tests read the bound views for the amount, progress and
 * tip, then check the order in which the close and confirm buttons answer.
 */
package com.bellalix.template.module.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketResultDialogTest {

    /**
     * Built while JUnit constructs the test instance, so utilcode is initialised before any dialog
     * exists; each test method gets a new instance and so a new activity.
     */
    private final Activity activity = open();
    /**
     * Shared by every dialog a test shows, so answers pile up in click order across dialogs rather
     * than per dialog.
     */
    private final List<Boolean> answers = new ArrayList<>();

    /** The confirm button's ad goes into utilcode's top activity: utilcode follows this test's activities. */
    private static Activity open() {
        Utils.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RedPacketResultDialog show(double money, double total, int withdrawAmount) {
        RedPacketResultDialog dialog = new RedPacketResultDialog(activity, money, total, withdrawAmount, done -> {
            answers.add(done);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        // Runs every main-looper task due within four seconds of showing, so views that delayed
        // work fills in are ready before the assertions read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return dialog;
    }

    /** The tips' texts are hidden: the not-reached tip is the withdraw amount then the remaining amount. */
    @Test
    public void percentAndRemainingTowardsTheWithdrawAmountOrReachedPastIt() {
        RedPacketResultDialog dialog = show(0.3, 3.333, 10);
        assertEquals("0.3", dialog.binding.tvMoney.getText().toString());
        // 3.333 of 10 is 33.33 percent, which the bar reads back as the whole number 33.
        assertEquals(33, dialog.binding.progressBar.getProgress());
        // 10 minus 3.333 leaves 6.667, shown as 6.67, so the tip text reads 10 followed by 6.67.
        assertEquals("106.67", dialog.binding.tvTips.getText().toString());

        dialog = show(0.3, 10.5, 10);
        // 10.5 is past 10, so the bar is capped at 100 rather than showing 105 and the tip is left
        // empty.
        assertEquals(100, dialog.binding.progressBar.getProgress());
        assertEquals("", dialog.binding.tvTips.getText().toString());
    }

    /** Close answers false then goes to an ARouter path, which is hidden (""): the job stops there. */
    @Test
    public void closeAndConfirmReportBackThroughOkayListener() {
        RedPacketResultDialog dialog = show(0.3, 3, 10);
        assertThrows(RuntimeException.class, () -> dialog.binding.btnClose.performClick());
        assertFalse(dialog.isShowing());

        RedPacketResultDialog confirmed = show(0.3, 3, 10);
        confirmed.binding.btnConfirm.performClick();
        // Lets the work the confirm click queued run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirmed.isShowing());
        // false comes from the close click on the first dialog and true from the confirm click on
        // the second, in that order.
        assertEquals(List.of(false, true), answers);
    }
}
