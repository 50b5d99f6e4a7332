/*
 * Checks how AppSdkInitializer builds its SdkConfig from debug settings, the manifest channel, the
 * API base URL and fixed flags, and which application initSdk hands to AppHolder depending on its
 * boolean argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppSdkInitializerTest {

    @Test
    public void buildsTheSdkConfigFromTheAppsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the config is made; urlProvider reads it back later, when asked.
        ApiUrlHelper.setBaseUrl("http://127.0.0.1:9/");
        SdkConfig config = new AppSdkInitializer().createSdkConfig(app);

        assertEquals(DebugSettings.isDebug(), config.debug);
        // useStaging is 0 in the production environment and 1 otherwise.
        assertEquals(DebugSettings.isProductionEnv() ? 0 : 1, config.useStaging);
        assertEquals(208, config.projectVersionCode);
        assertEquals(app.getString(com.qq.e.R.string.app_name), config.projectVersionName);
        assertEquals("official", config.channel); // the manifest's
        assertEquals(0, config.disableEventListener); // the channel is not the hidden name: ""
        assertEquals("http://127.0.0.1:9/", config.urlProvider.get().getString("baseUrl")); // read when asked
        ApiUrlHelper.setBaseUrl("http://127.0.0.1:8080/");
        assertSame(VmpEntry.class, config.vmpClass);
        assertEquals(Collections.singletonList(""), config.ptlApproveId);
        // Auto init, network checking, certificate SHA-256 verification and needDisGuard are all
        // expected to be on.
        assertTrue(config.enableAutoInit && config.enableCheckNetwork && config.verifyCertSha256 && config.needDisGuard);
    }

    @Test
    public void initSdkAttachesTheAppHolderOutsideTheMainProcessOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Application other = new Application();
        // With true the holder keeps the test's own application; with false it takes the one
        // passed in.
        new AppSdkInitializer().initSdk(other, true);
        assertSame(app, AppHolder.getInstance().getApp());
        new AppSdkInitializer().initSdk(other, false);
        assertSame(other, AppHolder.getInstance().getApp());
    }
}
