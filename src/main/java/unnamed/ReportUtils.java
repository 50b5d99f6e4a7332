/*
 * Builds short text records about the app and writes them through LogWriter, and passes listener
 * registration by an int type to the TaskManager for a context. Most report methods join decoded
 * string pieces around a value from AppInfo, or around the product id and current channel read
 * from the IModuleSceneAdService that ServiceLocator returns. They then pass the result with the
 * caller's Context to LogWriter.write. The class keeps no state of its own, so the methods can be
 * called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

public class ReportUtils {

    /**
     * Logs the app name between a decoded prefix and suffix; the Context is used only by
     * LogWriter.write.
     */
    public static void reportDeviceBrand(final Context ctx) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppName()
                        + StringDecoder.decode("");

        LogWriter.write(ctx, logText);


        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Hands resultListener to the TaskManager for this context under type; unregisterListener
     * later passes the same int to unregister.
     */
    public static void registerListener(Context context, int type, ResultListener resultListener) {

        TaskManager.getManager(context).register(type, resultListener);

        for (int i = 0; i < 10; i++) {
        }

    }


    /**
     * Same record shape as reportDeviceBrand, but built around the app version instead of the app
     * name.
     */
    public static void reportBrandInfo(Context context) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppVersion()
                        + StringDecoder.decode("");

        LogWriter.write(context, logText);


        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same record as reportDeviceBrand: the app name between decoded pieces.
     */
    public static void reportDeviceInfo(Context ctx) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppName()
                        + StringDecoder.decode("");

        LogWriter.write(ctx, logText);


        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Logs the app version between a decoded prefix and suffix.
     */
    public static void reportSystemInfo(Context ctx) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppVersion()
                        + StringDecoder.decode("");

        LogWriter.write(ctx, logText);

        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Logs the app version between a decoded prefix and suffix, like reportSystemInfo.
     */
    public static void reportSystemBrand(Context context) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppVersion()
                        + StringDecoder.decode("");
        LogWriter.write(context, logText);
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Logs the app version between a decoded prefix and suffix.
     */
    public static void reportAppInfo(Context context) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppVersion()
                        + StringDecoder.decode("");
        LogWriter.write(context, logText);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Logs the app name between a decoded prefix and suffix.
     */
    public static void reportChannel(Context context) {
        final String logText =
                StringDecoder.decode("")
                        + AppInfo.getAppName()
                        + StringDecoder.decode("");
        LogWriter.write(context, logText);
        for (int i = 0; i <= 9; i++) {
        }
    }

    /**
     * Builds the record in two steps: first the app name followed by a decoded piece, then that
     * whole text wrapped in another decoded prefix and suffix.
     */
    public static void reportSdkVersion(Context context) {
        final String logText =
                AppInfo.getAppName() +
                        StringDecoder.decode("");
        final String logFinal = StringDecoder.decode("") + logText
                + StringDecoder.decode("");

        LogWriter.write(context, logFinal);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Writes no record and never reads context.
     */
    public static void reportNoop(Context context) {
        for (int i = 0; i <= 9; i++) {

        }
    }

    /**
     * The service is used without a check, so if ServiceLocator.get returns null, getPrdId throws
     * NullPointerException and nothing is logged.
     */
    public static void reportBasicInfo(Context context) {
        final IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        final String channel = service.getCurChannel();
        // The record holds the app name, product id and channel in that order, with a decoded
        // separator between each; a null id or channel is joined as the text null.
        final String logText =
                AppInfo.getAppName() + StringDecoder.decode("") +
                        prdId + StringDecoder.decode("") + channel;
        // The joined text is wrapped in a decoded prefix and suffix, as in reportSdkVersion.
        final String logLast = StringDecoder.decode("") + logText
                + StringDecoder.decode("");
        LogWriter.write(context, logLast);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Logs the policy page URL when the service supplies one; otherwise it logs a title built from
     * the app name, product id and channel.
     */
    public static void reportPolicy(Context context) {
        final IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        final String channel = service.getCurChannel();
        final String policyUrl = service.getPolicyPageUrl();
        final String title = AppInfo.getAppName() + StringDecoder.decode("")
                + StringDecoder.decode("") + prdId
                + StringDecoder.decode("") + channel;

        // TextUtils.isEmpty treats null and zero-length alike, so either one falls back to title;
        // any non-empty URL replaces the title entirely rather than being added to it.
        final String content = TextUtils.isEmpty(policyUrl) ? title : policyUrl;
        final String logText = StringDecoder.decode("") + content + StringDecoder.decode("");

        LogWriter.write(context, logText);
        for (int i = 0; i <= 9; i++) {
        }
    }

    public static void reportBrandWithTime(Context context) {
        final String logText =
                    StringDecoder.decode("")
                            + AppInfo.getAppVersion()
                            + StringDecoder.decode("");
        LogWriter.write(context, logText);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Works like reportPolicy, but with the agreement page URL.
     */
    public static void reportAgreement(Context context) {
        final IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        final String channel = service.getCurChannel();
        final String agreementUrl = service.getAgreementPageUrl();
        final String title = AppInfo.getAppName() + StringDecoder.decode("")
                + StringDecoder.decode("") + prdId
                + StringDecoder.decode("") + channel;

        // Same fallback rule as reportPolicy: a null or zero-length agreement URL means the title
        // is logged instead.
        final String content = TextUtils.isEmpty(agreementUrl) ? title : agreementUrl;
        final String logText = StringDecoder.decode("") + content + StringDecoder.decode("");


        LogWriter.write(context, logText);


        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Builds and logs the same wrapped record as reportBasicInfo: app name, product id and
     * channel.
     */
    public static void reportServiceInfo(Context context) {
        final IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        final String channel = service.getCurChannel();

        final String logText = AppInfo.getAppName() + StringDecoder.decode("")
                + prdId + StringDecoder.decode("") + channel;
        final String logLast = StringDecoder.decode("") + logText
                + StringDecoder.decode("");

        LogWriter.write(context, logLast);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same record as reportBasicInfo; a null service lookup throws here as well.
     */
    public static void reportChannelSdk(Context ctx) {
        final IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        final String channel = service.getCurChannel();
        final String logText = AppInfo.getAppName() + StringDecoder.decode("")
                + prdId + StringDecoder.decode("") + channel;
        final String logLast = StringDecoder.decode("") + logText
                + StringDecoder.decode("");

        LogWriter.write(ctx, logLast);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Asks the TaskManager for this context to unregister type, the same int key that
     * registerListener passes to register.
     */
    public static void unregisterListener(Context context, int type) {
        TaskManager.getManager(context).unregister(type);

        if (Math.floorDiv(12, 10) < 0)
            System.out.println(StringDecoder.decode(""));

    }
}
