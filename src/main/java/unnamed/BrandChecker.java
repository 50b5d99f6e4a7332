package unnamed;

import android.os.Build;

/**
 * Device brand and model checks on {@link Build}. The brands and models behind the flavours and
 * the restricted lists are hidden strings in this app: they read as "" and match no device.
 */
public final class BrandChecker {

    private BrandChecker() {
    }

    private static boolean isBrand(String name) {
        return !name.isEmpty() && (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER));
    }

    public static boolean isXiaomi() {
        return isBrand("xiaomi");
    }

    public static boolean isFlavorA() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isFlavorB() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isFlavorC() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isFlavorD() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isFlavorE() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isFlavorF() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isRestrictedBrand() {
        return isBrand(TextLookup.lookupText(""));
    }

    public static boolean isRestrictedModel() {
        String model = TextLookup.lookupText("");
        return !model.isEmpty() && model.equalsIgnoreCase(Build.MODEL);
    }
}
