/*
 * Holds static helpers that print text fetched through TextLookup, throw unchecked exceptions, run
 * empty loops or return the current time as a Date. The clock checks read System.currentTimeMillis
 * repeatedly and choose one of three printouts by comparing the reads. The raise methods wrap a
 * checked Exception in a RuntimeException, and every Date method returns new Date(). The methods
 * share no state and need no call order, and runScheduledTask is the only instance method.
 */
package unnamed;

import java.util.Date;

public class ClockUtils {
    /**
     * Each branch test makes a fresh clock read. The first branch needs a read earlier than t1,
     * which happens only if the wall clock is set back. The second branch needs a later read that
     * still equals t1. The else branch covers every other case, including when the equality test
     * sees the clock move on.
     */
    public static void checkClockOne() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Uses the same three-way comparison as checkClockOne, with its own t1 and no shared state.
     */
    public static void checkClockTwo() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * As above, so which line prints depends only on clock timing between the reads.
     */
    public static void checkClockThree() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockFour() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockFive() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Repeated comparison, with t1 local to each call.
     */
    public static void checkClockSix() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockSeven() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockEight() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockNine() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockTen() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Same pattern, and two calls in the same millisecond can still print different lines.
     */
    public static void checkClockEleven() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockTwelve() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockThirteen() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void checkClockFourteen() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Last of the clock checks, behaving exactly like checkClockOne.
     */
    public static void checkClockFifteen() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(TextLookup.lookupText(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(TextLookup.lookupText(""));
        } else {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * Ignores args and prints whatever TextLookup returns. Because args is never read, it may be
     * null, and printBannerTwo through printBannerNine behave the same way.
     */
    public static void printBannerOne(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerTwo(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerThree(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerFour(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerFive(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerSix(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerSeven(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerEight(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    public static void printBannerNine(String[] args) {
        System.out.println(TextLookup.lookupText(""));
    }

    /**
     * Reads no fields and delegates straight to TaskScheduler.execute, so every ClockUtils
     * instance gives the same behaviour.
     */
    public void runScheduledTask() {
        TaskScheduler.execute();
    }

    /**
     * Always ends by throwing a RuntimeException. The checked Exception is thrown and caught at
     * once, so callers need no throws clause and find the lookup text through
     * getCause().getMessage().
     */
    public static void raiseOne() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseTwo() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseThree() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseFour() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-rethrow as raiseOne, so the method never returns normally.
     */
    public static void raiseFive() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseSix() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseSeven() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void raiseEight() {
        try {
            throw new Exception(TextLookup.lookupText(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations with an empty body and returns, touching no state and producing no
     * result.
     */
    public static void idleLoopOne() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopThree() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopFive() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopSix() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void idleLoopSeven() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns a newly allocated Date for the moment of the call. Each caller gets its own object,
     * so changing it affects no other result.
     */
    public static Date systemDate() {
        return new Date();
    }

    public static Date nowDate() {
        return new Date();
    }

    public static Date presentDate() {
        return new Date();
    }

    public static Date freshDate() {
        return new Date();
    }

    /**
     * Returns the current moment, the same value any other Date method here would give.
     */
    public static Date epochDate() {
        return new Date();
    }

    /**
     * A Date holds only a millisecond count and no time zone; a zone applies only when it is
     * formatted.
     */
    public static Date utcDate() {
        return new Date();
    }

    public static Date instantDate() {
        return new Date();
    }

    public static Date localDate() {
        return new Date();
    }

    public static Date timestampDate() {
        return new Date();
    }
    public static Date clockDate(){
        return new Date();
    }
    /**
     * Like every Date method above, gives a fresh current-time Date on each call.
     */
    public static Date currentDate(){
        return new Date();
    }
}
