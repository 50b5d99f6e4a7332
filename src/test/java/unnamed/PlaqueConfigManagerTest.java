/*
 * Tests PlaqueConfigManager with configs served by a LocalServer. It covers lookup by module and
 * function type, the mode set by module 24, and the prefs flag set by module 28 with 2803 and by
 * module 29 with 2900. It also covers keeping the old configs when a request fails, the drama
 * config request, and saveDefaultSource keeping its first value. request() blocks until the
 * manager's completion callback runs, so assertions read what that request left. M is a shared
 * singleton, so configs stay until a later successful answer replaces them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bellalix.template.pangrowth.DramaApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prefs keys are hidden strings: every value PlaqueConfigManager keeps lives under "". */
@RunWith(RobolectricTestRunner.class)
public class PlaqueConfigManagerTest {

    private static final PlaqueConfigManager M = PlaqueConfigManager.INSTANCE;

    private static String config(int module, int function) {
        // For example, config(28, 2803) gives {"moduleType":28,"functionType":2803}.
        return "{\"moduleType\":" + module + ",\"functionType\":" + function + "}";
    }

    /** Asks for the configs, the server answering status and body; waits for the completion. */
    public static void request(int status, String body) throws Exception {
        // A one-element array lets the lambda mark completion, because a lambda can only capture
        // effectively final locals.
        boolean[] done = {false};
        try (LocalServer server = new LocalServer().answer(status, body)) {
            M.requestPlaqueConfigs(() -> {
                done[0] = true;
                // The callback is a Kotlin function returning Unit, which Java code must return
                // explicitly.
                return kotlin.Unit.INSTANCE;
            });
            // The wait happens inside the try block, so the server stays open until the completion
            // has run.
            LocalServer.await(() -> done[0]);
        }
    }

    @Test
    public void findsConfigsByModuleAndFunctionTypeAndModule24SetsTheMode() throws Exception {
        request(200, "[" + config(28, 2801) + "," + config(28, 2803) + "," + config(24, 2401) + "]");
        // A lookup needs both numbers to match: 2803 under module 24 is not found.
        assertNotNull(M.findPlaqueConfig(28, 2803));
        assertNull(M.findPlaqueConfig(28, 2800));
        assertNull(M.findPlaqueConfig(24, 2803));
        assertEquals(2, M.filterByModuleType(28).size());
        // The module-24 config with function 2401 sets that mode alone.
        assertTrue(M.isMode2401());
        assertFalse(M.isMode2400() || M.isMode2402());

        // a failed request keeps the configs it had, and still completes
        request(500, "");
        // The failed request kept the first answer's configs: 2 under module 28 plus 1 under
        // module 24 gives 3.
        assertEquals(3, M.filterByModuleType(28).size() + M.filterByModuleType(24).size());
        request(200, "[]");
        // An empty successful answer replaces the old configs.
        assertNull(M.findPlaqueConfig(28, 2803));
    }

    @Test
    public void module28With2803And29With2900SetTheirFlags() throws Exception {
        request(200, "[" + config(28, 2802) + "," + config(29, 2901) + "]");
        // Functions 2802 and 2901 leave the flag unset.
        assertFalse(PrefsStore.getBoolean("", false));
        request(200, "[" + config(29, 2900) + "]");
        assertTrue(PrefsStore.getBoolean("", false));
        // The flag is cleared so the next assertion proves that 2803 sets it, not the earlier
        // 2900.
        PrefsStore.putBoolean("", false);
        request(200, "[" + config(28, 2803) + "]");
        assertTrue(PrefsStore.getBoolean("", false));
        // The empty answer clears the singleton's configs for the tests that follow.
        request(200, "[]");
    }

    @Test
    public void dramaConfigIsAskedForUntilOneIsSavedAndSetsTheFeedInterval() throws Exception {
        AdInfo ad = new AdInfo("");
        try (LocalServer server = new LocalServer().answer(200, "{\"feedsInterval\":7,\"openScAdLowerLimit\":1,\"openScAdTopLimit\":3}")) {
            M.loadConfigAndHandle(ad);
            // Integer.valueOf(7).equals also handles the null value seen before the interval is
            // posted.
            LocalServer.await(() -> Integer.valueOf(7).equals(DramaApiHelper.INSTANCE.getFeedsIntervalLiveData().getValue()));
            // served counts the requests the server has answered.
            assertEquals(1, server.served.get());

            // a config is saved: the launch state is kept (as a text) and nothing is asked for
            PrefsStore.putBoolean("", true);
            M.loadConfigAndHandle(ad);
            // Nothing completes here to await, so the test lets pending work settle and then
            // checks that no request went out.
            LocalServer.settle();
            assertEquals(1, server.served.get());
            assertEquals("", PrefsStore.getString("", "unset"));

            // with no ad info the config is always asked for
            PrefsStore.putBoolean("", true);
            // A null ad info triggers a request even with the flag set, so the count reaches 2.
            M.loadConfigAndHandle(null);
            LocalServer.await(() -> server.served.get() == 2);
        }
    }

    @Test
    public void theFirstSavedSourceStays() {
        M.saveDefaultSource("a");
        M.saveDefaultSource("b");
        // The second call leaves the saved "a" in place.
        assertEquals("a", PrefsStore.getString(""));
    }
}
