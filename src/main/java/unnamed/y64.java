package unnamed;

/** Another name of {@link TextLookup#lookupText}. */
public final class y64 {

    private y64() {
    }

    public static String a(String text) {
        return TextLookup.lookupText(text);
    }
}
