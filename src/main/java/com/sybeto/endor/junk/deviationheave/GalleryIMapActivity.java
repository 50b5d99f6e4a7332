/*
 * An Android screen that inflates R.layout.wjcz when created, forwards each new intent to the
 * Sensors Data push tracking helper, and can open WorkforceWCalculationActivity through an
 * explicit intent. Alongside it sit many static helpers that touch no instance state and share no
 * fields. Some always throw an unchecked exception wrapping a checked one, some print one
 * looked-up line to standard output, and some compare fresh clock readings and print one of three
 * lines. Others return a new Date or run a ten-pass empty loop. No static helper calls another, so
 * they need no call order.
 */
package com.sybeto.endor.junk.deviationheave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sybeto.endor.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

import unnamed.TextLookup;

public class GalleryIMapActivity extends Activity {

    /**
     * Always ends abruptly: the checked Exception built from the looked-up text is caught at once
     * and rethrown as the cause of a RuntimeException, so callers need no throws clause and can
     * reach the inner exception through getCause().
     */
    public static void throwWrappedFailure() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception __cause) {
            throw new RuntimeException(__cause);
        }
    }

    /**
     * The array argument is never read, so null and an empty array behave the same; the only
     * effect is one line of looked-up text written to System.out.
     */
    public static void printBanner(String[] doNotUseArgs) {
        System.out.println(TextLookup.lookupText(""));
    }

    /**
     * Each comparison takes its own new reading of currentTimeMillis instead of reusing one
     * sample. For example, with the stored value 1000, a second read of 1000 fails the less-than
     * test, and a third read of 1001 then fails equality too, landing in the final branch. The
     * first branch is reachable only if the wall clock is set backwards between reads, since
     * currentTimeMillis is not monotonic.
     */
    public static void checkClockSkew() {
        long unusedOrigin = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedOrigin) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedOrigin) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Ends the same way as throwWrappedFailure; the wrapper's own message is the cause's
     * toString(), because RuntimeException(Throwable) derives its message that way.
     */
    public static void throwWrappedError() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedCause) {
            throw new RuntimeException(unusedCause);
        }
    }

    /**
     * Returns a fresh, mutable Date holding the current wall-clock millisecond, so a caller may
     * change it without affecting later calls; two calls within one millisecond give equal but
     * distinct objects.
     */
    public static Date createDateStamp() {
        return new Date();
    }

    public static Date createDateMark() {
        return new Date();
    }

    /**
     * The equality branch is taken when both later reads still return the stored value, e.g.
     * stored 5000, then reads of 5000 and 5000.
     */
    public static void checkClockJitter() {
        long unusedBaseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedBaseline) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedBaseline) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void throwWrappedCause() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedReason) {
            throw new RuntimeException(unusedReason);
        }
    }

    public static void throwWrappedNotice() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedDetail) {
            throw new RuntimeException(unusedDetail);
        }
    }

    /**
     * The first branch needs the second read to fall below the stored one, e.g. stored 2000 and a
     * read of 1990 after a clock correction.
     */
    public static void checkClockLag() {
        long clockHint = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockHint) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == clockHint) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void printNotice(String[] ignoreArgs) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void checkClockLead() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void throwWrappedFault() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedIssue) {
            throw new RuntimeException(unusedIssue);
        }
    }

    public static void throwWrappedIssue() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedFault) {
            throw new RuntimeException(unusedFault);
        }
    }

    public static Date createDateNow() {
        return new Date();
    }

    public static Date createDateToday() {
        return new Date();
    }

    /**
     * With stored 3000 and later reads of 3001 and 3001, both tests fail and the last line prints,
     * even though neither later reading matched the stored value.
     */
    public static void checkClockStall() {
        long seedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < seedTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == seedTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static Date createDateSnapshot() {
        return new Date();
    }

    public static Date createDateInstant() {
        return new Date();
    }

    public static void printStatus(String[] unusedFlags) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void checkClockPulse() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == refTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockTick() {
        long clockSeed = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockSeed) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == clockSeed) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void throwWrappedTrouble() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception unusedProblem) {
            throw new RuntimeException(unusedProblem);
        }
    }

    public static void checkClockSync() {
        long unusedHintTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedHintTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedHintTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockRate() {
        long unusedAnchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedAnchor) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedAnchor) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static Date createDateValue() {
        return new Date();
    }

    /**
     * Exactly one line prints per call, because the branches are chained with else-if and the last
     * has no condition.
     */
    public static void checkClockGap() {
        long unusedSeedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedSeedTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedSeedTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void printHeader(String[] placeholderArgs) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void checkClockDelay() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void printFooter(String[] ignoredParams) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printTitle(String[] ignoreArgs) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void checkClockShift() {
        long initTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initTime) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == initTime) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * The intent names the target by class with this activity as the Context; Android throws
     * ActivityNotFoundException if that activity is not declared in the manifest.
     */
    public void openWorkforceCalculation() {
        startActivity(new Intent(this, WorkforceWCalculationActivity.class));
    }

    /**
     * super.onCreate must run first, since Android raises SuperNotCalledException when it is
     * skipped. The layout is inflated on each creation, so a recreated instance gets fresh views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.wjcz);
    }

    public static void checkClockOffset() {
        long unusedClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < unusedClock) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == unusedClock) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static Date createDateReading() {
        return new Date();
    }

    public static void checkClockBeat() {
        long refPoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < refPoint) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == refPoint) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void throwWrappedProblem() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception ignoredProblem) {
            throw new RuntimeException(ignoredProblem);
        }
    }

    public static Date createDateSample() {
        return new Date();
    }

    public static Date createDateRecord() {
        return new Date();
    }

    public static void throwWrappedWarning() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception ignoredWarning) {
            throw new RuntimeException(ignoredWarning);
        }
    }

    /**
     * The branch taken depends only on timing between the three reads, not on any input, so
     * repeated calls can print different lines.
     */
    public static void checkClockPhase() {
        long clockSample = System.currentTimeMillis();
        if (System.currentTimeMillis() < clockSample) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == clockSample) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Calls super before passing the same intent to PushAutoTrackHelper, so the SDK sees intents
     * delivered to an already running instance. getIntent() is not updated here, so code that
     * reads it still gets the original launch intent.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Counts i from 0 through 9 with an empty body and returns; it changes no state and writes no
     * output.
     */
    public static void spinIdleCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleBurst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdlePass() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleStep() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleHold() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void spinIdleLatch() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The loop variable is local, so concurrent calls cannot interfere with each other.
     */
    public static void spinIdleSpan() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
