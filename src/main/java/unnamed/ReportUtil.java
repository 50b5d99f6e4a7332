package unnamed;

import org.json.JSONObject;

/** Reports an event with its parameters through the app's ad reporting ({@link AdReporter2}). */
public final class ReportUtil {

    private ReportUtil() {
    }

    public static void report(String event, JSONObject params) {
        AdReporter2.report(event, params.toString());
    }
}
