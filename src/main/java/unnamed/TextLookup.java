package unnamed;

/**
 * The app's hidden-string lookup. Each hidden string reaches the code as its argument and is
 * handed back as it is; the other names below and StringDecoder.decode hand on to lookupText.
 */
public final class TextLookup {

    private TextLookup() {
    }

    public static String lookupText(String text) {
        return text;
    }

    public static String get(String text) {
        return lookupText(text);
    }

    public static String lookup(String text) {
        return lookupText(text);
    }

    public static String decode(String text) {
        return lookupText(text);
    }
}
