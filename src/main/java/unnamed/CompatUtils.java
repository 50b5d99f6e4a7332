/*
 * Checks at run time that five classes, named by decoded strings, can be loaded, and fails fast
 * with a RuntimeException when any is missing. The lookups run in a fixed order and stop at the
 * first failure. A static flag records success so repeat calls skip every lookup, and it is set
 * only after the fifth lookup passes.
 */
package unnamed;

import android.os.Build;

public final class CompatUtils {

	// Set once all class checks have passed; later calls return early.
	private static boolean checked = false;
	
	/**
	 * Throws on any call, including reflective ones, so the class is used only through its static
	 * method.
	 */
	private CompatUtils() {
		throw new RuntimeException(CompatUtils.class.getSimpleName() + StringDecoder.decode(""));
	}
	
	public static void checkCompatibility() {
		if (checked) {
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println(StringDecoder.decode(""));
			}
			return;
		}
		
        // A failed lookup throws before checked is set, so the next call repeats every lookup from
        // the first.
        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            RuntimeException exception =
                    new RuntimeException(StringDecoder.decode(""));
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            throw exception;
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            throw exception;
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            throw exception;
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            throw exception;
        }

        // Last lookup; its empty loop counts ten times with no effect before the exception is
        // thrown.
        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
			for (int i = 0; i < 10; i++) {
			}
            throw exception;
        }

        // Reached only when all five Class.forName calls returned without throwing.
        checked = true;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }
}
