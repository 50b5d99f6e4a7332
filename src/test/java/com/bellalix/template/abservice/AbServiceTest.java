/*
 * Tests the AB config helper and manager against a local HTTP server. Each test queues a canned
 * status and body on LocalServer, then calls the helper or manager. Because the answers arrive off
 * the main thread, each test polls with LocalServer.await until its callback has written into got.
 * It then checks the delivered values, what was cached in PrefsStore, and how many requests
 * server.served counted. Several tests reuse one server and swap its answer between steps, so the
 * order of steps inside each test matters.
 */
package com.bellalix.template.abservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.LocalServer;
import unnamed.PrefsStore;

/** The prefs keys are hidden strings, so the AB cache and its expiry both live under "". */
@RunWith(RobolectricTestRunner.class)
public class AbServiceTest {

    /**
     * 8 × 3600 × 1000 = 28,800,000 ms, the expiry window the cache is checked against.
     */
    private static final long EIGHT_HOURS = 8 * 3600_000L;
    /**
     * Each callback appends its value here in arrival order, so the tests can read the nth answer
     * as got.get(n).
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void useThisTestsApp() {
        // Utils must hold this test's application before the helpers touch preferences or the
        // network.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a one-element JSON list whose configData is itself a JSON string holding abValue. For
     * example, configs(616, "b") yields a list with code 616 whose config data reads
     * {"abValue":"b"}.
     */
    private static String configs(int code, String abValue) {
        AbConfigBean bean = new AbConfigBean();
        bean.setCode(code);
        bean.setConfigData("{\"abValue\":\"" + abValue + "\"}");
        return JSON.toJSONString(Collections.singletonList(bean));
    }

    /**
     * Adapts a Kotlin function-typed callback: the value is recorded and Unit is returned, as the
     * Kotlin signature requires.
     */
    private Unit record(Object value) {
        got.add(value);
        return Unit.INSTANCE;
    }

    @Test
    public void fetchAbConfigsCachesAListWithItsEightHourExpiryAndHandsItOn() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, configs(616, "b"))) {
            long before = System.currentTimeMillis();
            AbServiceHelper.INSTANCE.fetchAbConfigs(this::record);
            LocalServer.await(() -> !got.isEmpty());

            assertEquals(616, ((List<AbConfigBean>) got.get(0)).get(0).getCode());
            long expiry = PrefsStore.getLong("", -1L);
            // The expiry must fall between the time before the call plus 8 h and the time after it
            // plus 8 h, which brackets however long the fetch took.
            assertTrue(expiry >= before + EIGHT_HOURS && expiry <= System.currentTimeMillis() + EIGHT_HOURS);
        }
    }

    @Test
    public void anEmptyListOrAFailureHandsOnAnEmptyListAndCachesNothing() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // Both a 200 with an empty list and a 500 must give the callback an empty list, and
            // leave the preference reads at their defaults.
            for (int status : new int[] {200, 500}) {
                got.clear();
                server.answer(status, status == 200 ? "[]" : "");
                AbServiceHelper.INSTANCE.fetchAbConfigs(this::record);
                LocalServer.await(() -> !got.isEmpty());
                assertTrue(((List<?>) got.get(0)).isEmpty());
                assertEquals(-1L, PrefsStore.getLong("", -1L));
                assertEquals("", PrefsStore.getString("", ""));
            }
        }
    }

    @Test
    public void getAbValueReadsOnlyAnUnexpiredCacheElseFetchesAndPicksTheCodesValue() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, configs(616, "served"))) {
            // a list saved without a live expiry (both keys are "") is stale: it is fetched anew
            PrefsStore.putString("", configs(616, "cached"));
            AbServiceHelper.INSTANCE.getAbValue2(616, this::record);
            LocalServer.await(() -> got.size() == 1);
            // 617 is not in the served list, so that lookup resolves to "".
            AbServiceHelper.INSTANCE.getAbValue2(617, this::record);
            LocalServer.await(() -> got.size() == 2);
            assertEquals(List.of("served", ""), got);
            // Two requests prove that each getAbValue2 call fetched, and neither used the saved
            // list.
            assertEquals(2, server.served.get());
        }
    }

    @Test
    public void fetchPlaqueConfigsMakesAConfigOfEachObjectAndPassesAFailureThrough() throws Exception {
        // A success records the list and a failure records the code, so both outcomes land in got
        // in call order.
        IResponse<List<PlaqueConfig>> callback = new IResponse<List<PlaqueConfig>>() {
            @Override
            public void onSuccess(List<PlaqueConfig> list) {
                got.add(list);
            }

            @Override
            public void onFailure(String code, String msg) {
                got.add(code);
            }
        };
        try (LocalServer server = new LocalServer().answer(200,
                "[{\"moduleType\":28,\"functionType\":2801},{\"moduleType\":24,\"functionType\":2400}]")) {
            AbServiceHelper.INSTANCE.fetchPlaqueConfigs(callback);
            LocalServer.await(() -> !got.isEmpty());
            List<PlaqueConfig> configs = (List<PlaqueConfig>) got.get(0);
            assertEquals(2, configs.size());
            assertEquals(28, configs.get(0).getModuleType());
            assertEquals(2400, configs.get(1).getFunctionType());

            // Swapping the answer to 404 makes the next fetch fail; the failure code arrives as
            // the string "404".
            server.answer(404, "");
            AbServiceHelper.INSTANCE.fetchPlaqueConfigs(callback);
            LocalServer.await(() -> got.size() == 2);
            assertEquals("404", got.get(1));
        }
    }

    @Test
    public void abServiceMgrComparesFetchedValuesWithAbCodeAndCachesOnlyAValueThatCame() throws Exception {
        AbServiceMgr mgr = AbServiceMgr.INSTANCE;
        try (LocalServer server = new LocalServer().answer(200, configs(586, "1"))) {
            // The first call answers at once with false, before any fetch has returned.
            assertFalse(mgr.getRewardValue());
            LocalServer.await(() -> server.served.get() == 16); // 586, then the 15 code values it asks for
            LocalServer.settle();
            assertFalse(mgr.getRewardValue()); // "1" is not abCode (hidden: "")
            mgr.getCode616Value();
            LocalServer.settle();
            assertEquals(17, server.served.get()); // reward cached; 616 came empty, so asked again

            server.answer(200, configs(616, "1"));
            mgr.getCode616Value();
            LocalServer.await(() -> server.served.get() == 18);
            LocalServer.settle();
            // After the fetched "1" for 616, this call neither triggers a request nor returns
            // true; the count staying at 18 shows the value is now read from the cache.
            assertFalse(mgr.getCode616Value());
            LocalServer.settle();
            assertEquals(18, server.served.get());

            server.answer(200, configs(447, "m"));
            // Only 447 is served, so the member value is "m" and the new-user lookup falls back to
            // its default.
            mgr.getMemberABValue(this::record);
            LocalServer.await(() -> got.size() == 1);
            mgr.getNewUserABValue(this::record);
            LocalServer.await(() -> got.size() == 2);
            assertEquals(List.of("m", ""), got); // 432 not served: the default (hidden: "")

            server.answer(200, configs(438, "t"));
            mgr.getTabABCode();
            // Waits until, after the 438 fetch, getTabAbValue reads false.
            LocalServer.await(() -> !mgr.getTabAbValue());
        }
    }
}
