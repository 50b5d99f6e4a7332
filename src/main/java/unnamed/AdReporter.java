package unnamed;

/** The same reporting as {@link AdReporter2}, under the name the red packet screen uses. */
public final class AdReporter {

    private AdReporter() {
    }

    public static void report(String event, String data) {
        AdReporter2.report(event, data);
    }
}
