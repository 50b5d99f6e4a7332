/*
 * Stand-in for the DSBridge web view (the JavaScript bridge library, not served by any registry),
 * written for this app's callers: the page calls <name>.call(method, argsJson); the named
 * @JavascriptInterface method of the handed object gets new JSONObject(argsJson) and, when it takes
 * a CompletionHandler, a handle whose complete(value) runs onBridgeAnswer(method, value) in the page. The
 * method's return value, or an {"error": ...} text for a bad call, is call's return.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DWebView extends WebView {

    private Object object;

    public DWebView(Context context) {
        super(context);
    }

    public void addJavascriptObject(Object object, String name) {
        this.object = object;
        addJavascriptInterface(this, name);
    }

    @JavascriptInterface
    public String call(String method, String argsJson) {
        try {
            JSONObject args = new JSONObject(argsJson);
            for (Method m : object.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    CompletionHandler<Object> handle = value -> new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(
                            "onBridgeAnswer(" + JSONObject.quote(method) + "," + JSONObject.quote(String.valueOf(value)) + ")", null));
                    Object result = m.getParameterCount() == 2 ? m.invoke(object, args, handle) : m.invoke(object, args);
                    return result == null ? null : result.toString();
                }
            }
            throw new NoSuchMethodException(method);
        } catch (Exception e) {
            return "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
    }
}
