/*
 * Static helpers in four groups: printers that ignore their argument array and print one decoded
 * message, throwers that wrap a checked Exception in a RuntimeException, date getters that each
 * return a new Date for the current instant, and clock probes that compare
 * System.currentTimeMillis readings. A few empty counting loops and one instance method that
 * forwards to StateManager.refresh complete the class. The class holds no fields.
 */
package unnamed;

import java.util.Date;

public class DebugUtils {
	
	/**
	 * The Exception is thrown and caught inside the same method, so callers always receive a
	 * RuntimeException whose cause carries the decoded message, and no throws clause is needed.
	 */
	public static void throwWrapped() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each call builds a new Date set to the current time, so two results are never the same
	 * object.
	 */
	public static Date currentDate() {
		return new Date();
	}
	
	/**
	 * args is never read, so the output is the same for any array, including null.
	 */
	public static void printStatus(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void printWarning(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static Date nowDate() {
		return new Date();
	}
	
	public static void printDebug(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static Date systemDate() {
		return new Date();
	}
	
	public static Date timestampNow() {
		return new Date();
	}
	
	public static void printInfo(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static Date clockDate() {
		return new Date();
	}
	
	/**
	 * Behaves like throwWrapped, but the cause's stack trace starts in this method.
	 */
	public static void raiseFault() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void rethrowWrapped() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void failWithCause() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns the current instant like the other date getters; a Date holds milliseconds since the
	 * epoch, and only its string form depends on a time zone.
	 */
	public static Date utcDate() {
		return new Date();
	}
	
	/**
	 * Each branch condition reads the clock again, so the second test uses a later reading than
	 * the first. Example: start is 1000; the first re-read gives 1000, so the less-than test
	 * fails; the next gives 1001, so the equality test fails and the last message prints.
	 */
	public static void checkClockSkew() {
		long start = System.currentTimeMillis();
		// Wall-clock time can move backwards when the system clock is adjusted, which is the only
		// way this branch runs.
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	public static void checkClockStability() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	/**
	 * Same three-way comparison as checkClockSkew, with the same repeated clock reads.
	 */
	public static void detectClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	public static void compareClockTicks() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	public static void abortRun() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printError(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void wrapAndThrow() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printTrace(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static Date localDate() {
		return new Date();
	}
	
	/**
	 * As in checkClockSkew, the branch taken varies from run to run because it depends on the time
	 * between reads.
	 */
	public static void monitorClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	public static void throwFailure() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printEvent(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void printMetric(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void printSummary(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void raiseError() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printHeader(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void throwRuntime() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printDetail(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void printFooter(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static Date bootDate() {
		return new Date();
	}
	
	public static void signalFault() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Another timing-dependent three-way probe whose result is not repeatable between runs.
	 */
	public static void auditClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	public static void probeClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}
	
	/**
	 * Returns the current time, not a fixed instant.
	 */
	public static Date epochDate() {
		return new Date();
	}
	
	public static void throwStop() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static Date runDate() {
		return new Date();
	}
	
	public static void throwAbort() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void printNotice(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	public static void printHint(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}
	
	/**
	 * Builds a new Date on every call; nothing is stored.
	 */
	public static Date cachedDate() {
		return new Date();
	}
	
	public static void throwCrash() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The only instance method; it needs a DebugUtils object and forwards to the static
	 * StateManager.refresh.
	 */
	public void refreshState() {
		StateManager.refresh();
	}
	
	/**
	 * Counts i from 0 to 9 with an empty body; no value escapes, so the loop has no observable
	 * effect.
	 */
	public static void spinWait() {
		for (int i = 0; i < 10; i++) { }
	}
	
	public static void idleLoop() {
		for (int i = 0; i < 10; i++) { }
	}
	
	public static void pauseBriefly() {
		for (int i = 0; i < 10; i++) { }
	}
	
	public static void burnCycles() {
		for (int i = 0; i < 10; i++) { }
	}
	
	/**
	 * Same ten-iteration empty loop as spinWait.
	 */
	public static void delayLoop() {
		for (int i = 0; i < 10; i++) { }
	}
	
}
