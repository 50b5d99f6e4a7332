package unnamed;

import org.json.JSONObject;

/** Reports an event with its parameters through the app's ad reporting ({@link AdReporter}). */
public final class ReportUtil {

    private ReportUtil() {
    }

    public static void report(String event, JSONObject params) {
        AdReporter.report(event, params.toString());
    }
}
