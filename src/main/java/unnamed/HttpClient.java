/*
 * The static get and post calls start a Request, and build and request also start a POST. param
 * fills the body, then execute or enqueue sends it. execute resolves the callback's type argument
 * and the main-thread handler on the calling thread. The connection work then runs on the shared
 * pool, and the result reaches the callback only through that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's calls to its server. A call runs off the main thread; the response body is parsed
 * (fastjson) into the T of the callback's IResponse&lt;T&gt; and handed to the callback on the main
 * thread. A non-2xx answer gives onFailure(HTTP code, message); an error gives onFailure("-1", its message).
 */
public final class HttpClient {

    /**
     * The cached pool makes threads as calls need them and reuses idle ones; daemon threads do not
     * hold the process open while a call is pending.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient");
        thread.setDaemon(true);
        return thread;
    });

    private HttpClient() {
    }

    public static Request get(String url) {
        return new Request(url, "GET");
    }

    public static Request post(String url) {
        return new Request(url, "POST");
    }

    /** Another name of {@link #post}. */
    public static Request build(String url) {
        return post(url);
    }

    /** Another name of {@link #post}. */
    public static Request request(String url) {
        return post(url);
    }

    public static final class Request {
        private final String url;
        private final String method;
        /**
         * Insertion order is kept, so the JSON body lists keys in the order param was called; a
         * repeated key keeps its first place with its last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        private Request(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /** A parameter of the JSON body of a POST. */
        public Request param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** Another name of {@link #execute}. */
        public <T> void enqueue(IResponse<T> callback) {
            execute(callback);
        }

        public <T> void execute(IResponse<T> callback) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // An anonymous new IResponse<Foo>() {} yields Foo here; a lambda or a raw
            // implementation carries no type argument, so the body is parsed against Object.
            Type type = responseType(callback.getClass());
            EXECUTOR.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    // A GET sends no body, so parameters given to a GET request are not sent.
                    if ("POST".equals(method)) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = connection.getResponseCode();
                    // Every 2xx code counts as success: a 204 with an empty body reaches
                    // onSuccess(null), while a 404 reaches onFailure("404", its message).
                    if (code < 200 || code >= 300) {
                        String message = connection.getResponseMessage();
                        connection.disconnect();
                        mainHandler.post(() -> callback.onFailure(String.valueOf(code), message == null ? "" : message));
                        return;
                    }
                    String body;
                    try (InputStream in = connection.getInputStream()) {
                        body = readText(in);
                    }
                    connection.disconnect();
                    // A blank body gives null data instead of a parse error.
                    T data = body.trim().isEmpty() ? null : JSON.parseObject(body, type);
                    mainHandler.post(() -> callback.onSuccess(data));
                } catch (Exception e) {
                    String message = e.getMessage() != null ? e.getMessage() : e.toString();
                    mainHandler.post(() -> callback.onFailure("-1", message));
                }
            });
        }
    }

    /** The T of the IResponse&lt;T&gt; that the callback's class (or a superclass) implements; else Object. */
    private static Type responseType(Class<?> callbackClass) {
        // Checks only the interfaces each class declares directly, climbing superclasses; an
        // interface that itself extends IResponse is not looked through.
        for (Class<?> c = callbackClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    private static String readText(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        // The body is always decoded as UTF-8, whatever charset the response names.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
