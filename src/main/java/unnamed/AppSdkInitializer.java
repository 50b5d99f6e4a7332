/*
 * Configures and starts the app's SDK layer through overrides of base-class hooks. createSdkConfig
 * builds one SdkConfig from debug and environment flags, channel, build and keystore data, and a
 * deferred URL provider. initSdk runs the base setup, then registers an event observer, sets the
 * user id, and runs module, component and startup initializers in that order. Non-main processes
 * also do helper, holder and widget setup. initPush starts the push service on the main looper and
 * registers the local-notification receiver.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blizzard.tool.network.response.IResponse;
import com.noah.tool.launch.PushServiceImpl;
import com.bellalix.template.lpush.LocalNotificationNew;
import com.bellalix.template.pangrowth.SdkInitHelper;
import com.qq.e.R;

import java.util.Arrays;

import org.json.JSONObject;

public class AppSdkInitializer extends BaseSdkInitializer {

    /**
     * Resolved once, when the class loads, through TextLookup.
     */
    public static final String keyString = TextLookup.lookupText("");

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
    }

    /**
     * Passes the id from UserIdUtil to the AdReporter singleton so later reports carry it. initSdk
     * calls this after the event observer is registered.
     */
    private void applyUserId(Context context) {
        TextLookup.lookupText("");
        TextLookup.lookupText("");
        // sdk设置用户Id
        AdReporter.getInstance().setUserId(UserIdUtil.getUserId(context));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 在该方法中对 sdk 的各个模块进行配置
    @Override
    public SdkConfig createSdkConfig(Application application) {
        // The staging flag is 0 in production and 1 otherwise. The debug flag drives both setDebug
        // and setJust4DpLib. The version name comes from the app_name string resource.
        // disableEventListener gets 1 only when the channel equals a looked-up value, and 0
        // otherwise.
        SdkConfig config = SdkConfig.builder()
                .setDebug(DebugSettings.isDebug())
                .setUseStaging(DebugSettings.isProductionEnv() ? 0 : 1)
                .setUseLocalToken("")
                .setRdmToken(TextLookup.lookupText(""))
                .setTestDeviceId("")
                .setRushToken("")
                .setSplashToken("")
                .setDailyToken(TextLookup.lookupText(""))
                .setChannel(ChannelUtil.getChannel(application))
                .setBusiNo(TextLookup.lookupText(""))
                .setProjectVersionCode(BuildInfo.versionCode)
                .setProjectVersionName(application.getResources().getString(R.string.app_name))
                .setKeyStoreVersion(AppStateUtil.getKeyStoreVersion())
                .setProjectName(TextLookup.lookupText(""))
                .setProjectRoot("")
                .setUrlProvider(() -> {
                    // Inside the provider lambda, so the URL config is read only when the SDK
                    // invokes the provider, not while the config is being built.
                    JSONObject urlConfig = ApiUrlHelper.getUrlConfig(application);
                    for (int i = 0; i < 10; i++) {
                    }
                    return urlConfig;
                })
                .setVMPClass(VmpEntry.class)
                .setVerifyCertSha256(true)
                .setNeedDisGuard(true)
                .setJust4DpLib(DebugSettings.isDebug())
                .setActivateNetwork(TextLookup.lookupText(""))
                .setEnableCheckNetwork(true)
                .setEnableAutoInit(true)
                .setPtlApproveId(Arrays.asList(TextLookup.lookupText("")))
                .disableEventListener(ChannelUtil.getChannel(application).equals(TextLookup.lookupText("")) ? 1 : 0)
                .build();
        if (Math.floorDiv(12,10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return config;
    }

    @Override
    public void onInitResult(@Nullable Context context, boolean isSuccess, @Nullable String errorMsg, boolean isOnline,
                  @Nullable IResponse<Object> response) {
        super.onInitResult(context, isSuccess, errorMsg, isOnline, response);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void onUidChanged(String uid) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void initPush(Application application) {
        // A null application skips both the push client and the receiver registration, but the
        // brand check below still runs.
        if (application != null) {
            TextLookup.lookupText("");
            TextLookup.lookupText("");
            PushClient pushClient = AppConfigManager.getInstance().getPushClient();
            if (pushClient != null) {
                // Posting to the main looper means start runs later as a queued message. When
                // initPush is called on the main thread, pushClient.init on the line after the
                // post therefore runs before start.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PushServiceImpl.INSTANCE.start();
                        if (Math.floorDiv(12,10) < 0) {
                            System.out.println(TextLookup.lookupText(""));
                        }
                    }
                });
                pushClient.init(application, false);
            }

            // Registered whether or not a push client exists.
            LocalNotificationNew.registerActionReceiver(application);
        }
        if (Build.BRAND.equals(TextLookup.lookupText(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }
    }

    private void logStartupState() {
        // Subscribes a listener that reads an int key and a point id from each event's params.
        // Null params skip the reads.
        EventChannel.observe(TextLookup.lookupText(""), null, params -> {
            if (params != null) {
                int keyId = params.getInt(TextLookup.lookupText(""));
                String pointId = params.getString(TextLookup.lookupText(""));
                if (keyId == 3) {
                    TextUtils.isEmpty(pointId);
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
        });
        if (Math.floorDiv(12,10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void initSdk(Application application, boolean isMainProcess) {
        // Base setup runs first, so everything after it can rely on it.
        super.initSdk(application, isMainProcess);
        logStartupState();
        applyUserId(application);
        ModuleInitializer.INSTANCE.init(application);
        ComponentInitializer.INSTANCE.init(application);
        StartupTask.run(application);

        // The main process skips these three steps. Any other process runs SdkInitHelper with a
        // null argument, attaches the application to AppHolder, and refreshes the widget.
        if (!isMainProcess) {
            SdkInitHelper.INSTANCE.init(null);
            AppHolder.getInstance().attach(application);
            LocalNotificationNew.refreshWidget();
        }
    }

}
