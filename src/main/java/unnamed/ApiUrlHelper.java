package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server address. The base URL is a setting: PlayLetApplication.initBaseUrl restores the
 * one saved in PrefsStore; until one is set it points at this machine.
 */
public final class ApiUrlHelper {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String baseUrl = DEFAULT_BASE_URL;

    private ApiUrlHelper() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Another name of {@link #setBaseUrl}. */
    public static void setUrl(String url) {
        setBaseUrl(url);
    }

    public static String getUrl(String path) {
        return baseUrl + path;
    }

    /** The server address as the SDK's URL provider hands it on. */
    public static JSONObject getUrlConfig(Context context) {
        JSONObject config = new JSONObject();
        try {
            config.put("baseUrl", baseUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return config;
    }
}
