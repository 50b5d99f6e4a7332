package unnamed;

/** The SDK side's settings: whether the events it sends are encrypted. */
public final class SdkSettings {

    private static boolean encrypted;

    private SdkSettings() {
    }

    public static void setEncrypted(boolean value) {
        encrypted = value;
    }

    public static boolean isEncrypted() {
        return encrypted;
    }
}
