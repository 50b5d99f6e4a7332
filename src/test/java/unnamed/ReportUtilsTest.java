/*
 * Tests ReportUtils by reading back the lines that the reports append to LogWriter's file in the
 * app's files folder. The first test runs each report once and compares the lines in call order.
 * The second test registers an IModuleSceneAdService with fixed answers and checks how they reach
 * the lines. The policy line uses the service's URL when it has one. An empty agreement URL gives
 * the name followed by the product id and the channel, the same line the basic report writes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> lines() throws Exception {
        File file = new File(context.getFilesDir(), LogWriter.FILE_NAME);
        // A missing file reads as no lines, so a run that writes nothing compares against an empty
        // list.
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
    }

    /** Every text around the name, version, ids and URLs is hidden ("") here. */
    @Test
    public void eachReportWritesItsLineThroughLogWriter() throws Exception {
        ReportUtils.reportDeviceBrand(context);
        ReportUtils.reportBrandInfo(context);
        ReportUtils.reportDeviceInfo(context);
        ReportUtils.reportSystemInfo(context);
        ReportUtils.reportSystemBrand(context);
        ReportUtils.reportAppInfo(context);
        ReportUtils.reportChannel(context);
        ReportUtils.reportSdkVersion(context);
        ReportUtils.reportNoop(context);
        ReportUtils.reportBasicInfo(context);
        ReportUtils.reportBrandWithTime(context);
        ReportUtils.reportServiceInfo(context);
        ReportUtils.reportChannelSdk(context);

        String name = "Template";
        String version = "2.0.8";
        // Thirteen calls give twelve lines, so one of the reports writes none; each other line is
        // either the name or the version.
        assertEquals(Arrays.asList(name, version, name, version, version, version, name, name,
                name, version, name, name), lines());
    }

    @Test
    public void agreementAndPolicyUseTheSceneServicesUrlWhenItHasOne() throws Exception {
        // The registered service is kept so that the finally block can put it back for later
        // tests.
        IModuleSceneAdService standIn = ServiceLocator.get(IModuleSceneAdService.class);
        ServiceLocator.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public String getPrdId() {
                return "p7";
            }

            public String getCurChannel() {
                return "c9";
            }

            public String getPolicyPageUrl() {
                return "http://127.0.0.1/policy";
            }

            public String getAgreementPageUrl() {
                return "";
            }
        });
        try {
            ReportUtils.reportPolicy(context);
            ReportUtils.reportAgreement(context);
            ReportUtils.reportBasicInfo(context);
        } finally {
            // The service is put back even if a report throws.
            ServiceLocator.register(IModuleSceneAdService.class, standIn);
        }
        // Once the service is restored, the policy line is only the name, so the URL and the ids
        // in the earlier lines came from the registered service.
        ReportUtils.reportPolicy(context);

        assertEquals(Arrays.asList("http://127.0.0.1/policy", "Templatep7c9", "Templatep7c9", "Template"), lines());
    }
}
