package unnamed;

/** Another name of {@link TextLookup#lookupText}. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return TextLookup.lookupText(text);
    }
}
