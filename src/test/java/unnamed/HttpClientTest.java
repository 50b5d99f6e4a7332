package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.bellalix.template.abservice.PlaqueConfig;
import com.blizzard.tool.network.response.IResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /** Records what reaches it and on which looper. */
    static class Recorder implements IResponse<PlaqueConfig> {
        /**
         * Success adds the config; failure adds the code and then the message, so index 0 holds
         * the config on success or the code on failure.
         */
        final List<Object> results = new ArrayList<>();
        Looper looper;

        @Override
        public void onSuccess(PlaqueConfig config) {
            // Recorded so the tests can check that callbacks come back on the main looper.
            looper = Looper.myLooper();
            results.add(config);
        }

        @Override
        public void onFailure(String code, String msg) {
            looper = Looper.myLooper();
            results.add(code);
            results.add(msg);
        }
    }

    @Test
    public void buildPostsItsParamsAndHandsTheBodyAsTheCallbacksTypeOnTheMainThread() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, "{\"moduleType\":28,\"functionType\":2801}")) {
            Recorder recorder = new Recorder();
            // Params are sent as a JSON object in a POST body.
            HttpClient.build(ApiUrlHelper.getUrl("")).param("a", "1").execute(recorder);
            LocalServer.await(() -> !recorder.results.isEmpty());

            assertEquals("POST", server.lastMethod);
            assertEquals("{\"a\":\"1\"}", server.lastBody);
            assertSame(Looper.getMainLooper(), recorder.looper);
            PlaqueConfig config = (PlaqueConfig) recorder.results.get(0);
            assertEquals(28, config.getModuleType());
            assertEquals(2801, config.getFunctionType());
        }
    }

    @Test
    public void failuresGiveTheHttpCodeOrTheErrorsMessage() throws Exception {
        String closedUrl;
        try (LocalServer server = new LocalServer().answer(503, "")) {
            Recorder recorder = new Recorder();
            HttpClient.get(ApiUrlHelper.getUrl("")).enqueue(recorder);
            LocalServer.await(() -> !recorder.results.isEmpty());
            assertEquals("GET", server.lastMethod);
            // A non-2xx status reports its number as the code.
            assertEquals("503", recorder.results.get(0));

            // The same server now answers 200 with a body that cannot be parsed, which reports -1.
            server.answer(200, "not json");
            Recorder unparsable = new Recorder();
            HttpClient.request(ApiUrlHelper.getUrl("")).execute(unparsable);
            LocalServer.await(() -> !unparsable.results.isEmpty());
            assertEquals("-1", unparsable.results.get(0));
            // The URL is kept so that, once the try block closes the server, its port refuses
            // connections.
            closedUrl = server.url();
        }
        Recorder refused = new Recorder();
        HttpClient.post(closedUrl).enqueue(refused);
        LocalServer.await(() -> !refused.results.isEmpty());
        assertEquals("-1", refused.results.get(0));
        // A refused connection also gives -1, with a non-empty message.
        assertFalse(((String) refused.results.get(1)).isEmpty());
    }
}
