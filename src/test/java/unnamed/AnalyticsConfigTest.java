package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConfigTest {

    @Test
    public void buildCopiesTheBuilderAndItsDefaults() {
        List<Class<?>> interceptors = new ArrayList<>();
        Object payload = new Object();
        AnalyticsConfig.Builder builder = AnalyticsConfig.Builder.create()
                .setSourceName("source")
                .setAppKey("key")
                .setInterceptorClasses(interceptors)
                .setPayload(payload)
                .setEncrypted(true);

        AnalyticsConfig config = builder.build();

        // the builder's defaults win over the config's own initial values
        assertTrue(config.isAutoTrack());
        assertEquals(1, config.getLevel());
        assertEquals(0, config.getMode());
        assertEquals("key", config.getAppKey());
        assertNull(config.getAppSecret());
        // an empty proxy URL falls back to the source name
        assertEquals("source", config.getProxyUrl());
        // the URLs the builder cannot set keep their initial values
        assertEquals("https://tool.example/", config.getApiHost());
        assertEquals("http://rebate.example/", config.getCdnUrl());
        // the interceptor list and the payload are shared, not copied
        assertSame(interceptors, config.getInterceptorClasses());
        assertSame(payload, config.getPayload());
        // the encryption flag reaches the other settings holders
        assertTrue(config.isEncrypted());
        assertTrue(DebugSettings.isEncrypted());
        assertTrue(SdkSettings.isEncrypted());

        builder.setProxyUrl("proxy").setEncrypted(false);
        assertEquals("source", config.getProxyUrl());
        AnalyticsConfig second = builder.build();
        assertEquals("proxy", second.getProxyUrl());
        assertFalse(SdkSettings.isEncrypted());
    }
}
