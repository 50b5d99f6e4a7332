/*
 * Runs the app's launch screen, from the privacy agreement through an optional splash ad to the
 * first real page. onCreate records the launch count and entry source, then starts launchFlow,
 * whose onProtocolResult calls startSplashFlow. That flow either opens MainActivity directly or
 * requests plaque configs, asks for a permission, shows the splash ad and schedules delayed SDK
 * setup. Navigation happens in routeNext only once both splashFinished and canProceed are true. It
 * checks module 28 configs and phone-permission state, possibly asks for the phone permission, and
 * then calls launchTargetPage to dispatch on the launch intent. adHandler is created in
 * loadSplashAd and released in onDestroy, and static bridge methods give the anonymous inner
 * classes access to private members.
 */
package com.bellalix.template.module.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bellalix.template.abservice.AbConfigBean;
import com.bellalix.template.abservice.AbServiceHelper;
import com.bellalix.template.abservice.AbServiceMgr;
import com.bellalix.template.lpush.LocalNotificationNew;
import com.bellalix.template.module.drama.viewmodel.DramaHomeInnerViewModel;
import com.bellalix.template.module.launch.widgets.StartupView;
import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.main.MainViewModel;
import com.bellalix.template.module.newuser.activity.RedPacketActivityC;
import com.bellalix.template.module.newuser.activity.WechatLoginGuideActivity;
import com.bellalix.template.module.newuser.vm.NewUserViewModel;
import com.bellalix.template.pangrowth.drama.DramaDetailActivity;
import com.bellalix.template.permanent.PermanentNotification;
import com.bellalix.template.privacy.ProtocolDialog;
import com.tools.base.shortcut.ShortcutParcel;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xmiles.module_push.notify.PushNotification;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.DeviceStateChecker;
import unnamed.ApiUrlHelper;
import unnamed.ResultCallback;
import unnamed.ActivityRouter;
import unnamed.CounterStore;
import unnamed.SdkInitializer;
import unnamed.LaunchInitializer;
import unnamed.PermissionRequester;
import unnamed.ShortcutIntentHelper;
import unnamed.LateInitializer;
import unnamed.PhonePermissionHelper;
import unnamed.ServiceGate;
import unnamed.LaunchFlow;
import unnamed.ThreadUtils;
import unnamed.AppStateUtil;
import unnamed.DeepLinkParser;
import unnamed.TaskChain;
import unnamed.AdContainerConfig;
import unnamed.RomCompat;
import unnamed.PrivacyState;
import unnamed.PlaqueConfigManager;
import unnamed.EventTracker;
import unnamed.SimpleAdListener;
import unnamed.LogUtil;
import unnamed.InitTask;
import unnamed.TextLookup;
import unnamed.NewUserTask;
import unnamed.CrashMonitor;
import unnamed.PrefsStore;

@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity {
    public static final String TAG = TextLookup.lookupText("");
    /**
     * Static start time of the splash branch, so the value outlives this instance; it stays 0
     * until startSplashFlow takes the non-enterMain branch.
     */
    public static long splashStartTime = 0L;
    private StartupView startupView;
    private MainViewModel mainViewModel;
    private DramaHomeInnerViewModel dramaHomeViewModel;
    private NewUserViewModel newUserViewModel;
    /**
     * Captured from getIntent() in onCreate; launchTargetPage and openMainActivity dereference it,
     * so neither may run before onCreate has assigned it.
     */
    private Intent launchIntent;
    /**
     * Parsed in onCreate; if parsing throws, the exception is swallowed and this stays null, so
     * launchTargetPage skips the shortcut case.
     */
    private ShortcutParcel shortcutParcel;
    /**
     * Passed to PhonePermissionHelper.request and matched in onActivityResult, so a permission
     * result is told apart from any other activity result.
     */
    public static final int REQUEST_CODE = 10001;
    /**
     * Privacy-agreement callbacks driven by launchFlow.start(this) in onCreate; whichever way the
     * user answers, onProtocolResult is the hand-off into startSplashFlow.
     */
    private LaunchFlow launchFlow = new LaunchFlow() {

        @Override
        public boolean isProtocolAgreed() {
            // True whenever the two looked-up strings differ; only when they are equal does the
            // answer come from PrivacyState's stored agreement.
            boolean agreed = !TextLookup.lookupText("").equals(TextLookup.lookupText("")) || PrivacyState.INSTANCE.isAgreed();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return agreed;
        }

        @Override
        public void showProtocolDialog(final ResultCallback callback) {
            // 显示隐私协议对话框
            ProtocolDialog dialog = ProtocolDialog.create(LaunchActivity.this);
            // Each button reports to the callback exactly once per press, true on agree and false
            // on disagree; the dialog is shown only after the listener is attached.
            dialog.setListener(new ProtocolDialog.Listener() {
                @Override
                public void onAgree() {
                    // 用户同意协议
                    callback.onResult(true);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(TextLookup.lookupText(""));
                    }
                }

                @Override
                public void onDisagree() {
                    // 用户拒绝协议，回调false
                    callback.onResult(false);
                    if (Build.BRAND.equals(TextLookup.lookupText(""))
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(TextLookup.lookupText(""));
                    }
                }
            });
            dialog.show();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }

        @Override
        public void onProtocolResult(boolean enterMain) {
            // A fresh MainViewModel replaces any earlier one and starts loading data before the
            // splash flow begins, so main-page data can load in parallel with the splash.
            mainViewModel = new MainViewModel();
            mainViewModel.loadData();
            LaunchActivity.startSplash(LaunchActivity.this, enterMain);
            if (Build.BRAND.equals(TextLookup.lookupText(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }

        @Override
        public void loadAd() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
        }
    };
    // 是否已经显示开屏
    private boolean splashFinished = false;
    /**
     * Set true the first time the splash-ad finish runnable runs; it is the other condition
     * routeNext requires.
     */
    private boolean canProceed = false;
    /**
     * Null until loadSplashAd builds it, and it stays null on the ad-free path, which is why
     * onDestroy null-checks it.
     */
    private XYAdHandler adHandler = null;


    /**
     * 初始化
     */
    private void scheduleInitTask() {
        // 延迟 500ms 执行
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                // Router preload runs 500 ms after the permission/ad flow starts, so it does not
                // compete with the first frames of the splash.
                initModuleTasks();
            }
        }, 500);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 检查权限后执行回调
     */
    private void checkPermissionsThen(final Runnable runnable) {
        String requestedKey = TextLookup.lookupText("");
        int i = 0;
        // When this preference flag is already set, the runnable runs at once, with no tracking
        // and no permission prompt.
        if (PrefsStore.getBoolean(requestedKey, false)) {
            TextLookup.lookupText("");
            TextLookup.lookupText("");
            runnable.run();
            for (; i < 10; i++) {}
            return;
        }
        EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""));

        // A missing permission triggers a request; the outcome reaches onPermissionResult, which
        // runs the runnable whether or not the permission was granted.
        if (!PermissionRequester.isGranted(this, TextLookup.lookupText(""))) {
            // 执行权限请求
            try {
                PermissionRequester.with(this).permission(TextLookup.lookupText(""))
                        .request((allGranted, grantedPermissions, deniedPermissions) ->
                                onPermissionResult(runnable, allGranted, grantedPermissions, deniedPermissions));
                // The flag is written right after the request is issued, not when the result
                // arrives.
                PrefsStore.putBoolean(TextLookup.lookupText(""), true);
            } catch (Exception e) {
                // If building or issuing the request throws, the runnable still runs, so the
                // splash ad is not stalled by a failed prompt.
                if (runnable != null) {
                    runnable.run();
                }
            }
        } else {
            // The permission is already granted, so the event is tracked and the flow continues
            // immediately without prompting.
            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""));
            if (runnable != null) {
                runnable.run();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * 权限处理完成后开始开屏广告流程
     */
    private void requestPermissionsAndShowAd() {
        // The splash ad starts only from this runnable, that is, after the permission outcome
        // (granted, denied, skipped or failed) is known.
        checkPermissionsThen(new Runnable() {
            @Override
            public void run() {
                // 权限处理完成后启动广告
                LaunchActivity.startAdFlow(LaunchActivity.this);
                if (Build.BRAND.equals(TextLookup.lookupText(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 启动开屏广告逻辑
    private void showSplashAd() {
        EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""));

        // The startup view is told to show the ad area before loading starts; loadSplashAd's
        // finish runnable then takes over.
        startupView.showAdOrFinish();
        // 拉取开屏广告，结束后继续后续流程
        loadSplashAd(new Runnable() {
            @Override
            public void run() {
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                // 广告结束后，清空开屏容器
                dismissSplash();
                // loadSplashAd can run the finish runnable more than once (for example
                // onVideoFinish and then onAdClosed); this flag lets only the first call trigger
                // routing.
                if (!canProceed) {
                    canProceed = true;
                    LaunchActivity.routeAfterSplash(LaunchActivity.this);
                }
                if (Build.BRAND.equals(TextLookup.lookupText(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private void startInitTasks() {
        // The permission and ad flow is started first, and the 500 ms router preload is queued
        // after it.
        requestPermissionsAndShowAd();
        scheduleInitTask();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 安全重启
    private void restartWithClass(String extra, Class<?> restartClass) {
        // All activities are finished, restartClass is started in a new task with the extra (which
        // may be null), and then this process is killed.
        ActivityUtils.finishAllActivities(); // 关闭所有 Activity
        Intent intent = new Intent(this, restartClass);
        intent.putExtra(TextLookup.lookupText(""), extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // 杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 开屏流程
    private void startSplashFlow(boolean enterMain) {
        // A stored value of 0 means no first-launch time has been saved yet, so the current time
        // is written once and later launches keep the original.
        if (PrefsStore.getLong(TextLookup.lookupText("")) == 0L) {
            PrefsStore.putLong(TextLookup.lookupText(""), System.currentTimeMillis());
        }
        DeviceStateChecker.INSTANCE.setEnterMain(enterMain);
        PlaqueConfigManager configManager = PlaqueConfigManager.INSTANCE;
        // Loads plaque configs with a null handler; the module 28 configs that routeNext and
        // checkAndRequestPermission query come from this manager.
        configManager.loadConfigAndHandle(null);

        // The AB result list itself is ignored; the handler only calls the reward-value and
        // tab-code getters on AbServiceMgr and returns null.
        AbServiceHelper.INSTANCE.fetchAbConfigs(new Function1() {
            public Unit handleConfigs(ArrayList<AbConfigBean> configs) {
                AbServiceMgr abServiceMgr = AbServiceMgr.INSTANCE;
                abServiceMgr.getRewardValue();
                abServiceMgr.getTabABCode();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
                return null;
            }

            // Adapts the Kotlin Function1 interface by casting the argument to ArrayList; any
            // other argument type would throw ClassCastException.
            @Override
            public Object invoke(Object o) {
                Unit unit = handleConfigs((ArrayList) o);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.lookupText(""));
                }
                return unit;
            }
        });

        // 延迟 6 秒初始化其余 SDK
        if (!TextUtils.isEmpty(AppStateUtil.getAccountId()) && !AppStateUtil.isRestricted()) {
            PrefsStore.putBoolean(TextLookup.lookupText(""), true);
            ThreadUtils.runDelayedAsync(new Runnable() {
                @Override
                public void run() {
                    initDelayedSdks();
                }
            }, 6000);
        }

        // OPPO/VIVO设备需要特殊处理
        if ((RomUtils.isOppo() || RomUtils.isVivo()) && !AppStateUtil.isAdFree() && !AppStateUtil.isRestricted()) {
            RomCompat.apply(this);
        }

        // With enterMain the permanent notification is cancelled and MainActivity opens directly,
        // so no splash ad, permission step or routeNext happens.
        if (enterMain) {
            PermanentNotification.instance.cancelNotification(this);
            openMainActivity();
        } else {
            startupView.loadAd();

            // Once plaque configs are ready, the callback re-finds the startup view and runs
            // startInitTasks; the ad flow therefore waits for configs.
            configManager.requestPlaqueConfigs(new Function0() {
                public Unit onSplashReady() {
                    // The field is overwritten with the view looked up again from the current
                    // layout before the ad flow uses it.
                    startupView = findViewById(com.bellalix.template.R.id.startupview);
                    startInitTasks();
                    for (int i = 0; i < 10; i++) {

                    }
                    return null;
                }

                @Override
                public Object invoke() {
                    Unit unit = onSplashReady();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(TextLookup.lookupText(""));
                    }
                    return unit;
                }
            });

            // 记录开屏开始时间
            splashStartTime = System.currentTimeMillis();
            TextLookup.lookupText("");
            String startTimeInfo = TextLookup.lookupText("") + splashStartTime;
            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""));
        }
        // Runs on both the enterMain and the splash branch.
        handleSavedDeepLink();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 处理跳转逻辑
    private void launchTargetPage() {
        // Dispatch runs in priority order: drama intent, then shortcut, then router service, then
        // notification click, then the new-user task chain; the first two and the notification
        // case return early.
        if (DeepLinkParser.INSTANCE.isDramaIntent(launchIntent)) {
            Intent intent = new Intent(LaunchActivity.this, DramaDetailActivity.class);
            // Extras are copied so the drama detail page gets the same parameters this activity
            // was launched with.
            intent.putExtras(launchIntent.getExtras());
            startActivity(intent);
            finish();
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // 若存在快捷方式，进行处理
        if (shortcutParcel != null) {
            // The shortcut target is launched through the helper and this activity finishes
            // without reaching the later cases.
            ShortcutIntentHelper.launch(shortcutParcel);
            finish();
            if (Build.BRAND.equals(TextLookup.lookupText(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        // 处理其他预配置的启动场景
        ActivityRouter router = ActivityRouter.INSTANCE;
        // The router-service case does not return, so after opening its page the method continues
        // through the remaining checks.
        if (router.getService().handlesIntent(launchIntent)) {
            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""), TextLookup.lookupText(""),
                    launchIntent.getStringExtra(TextLookup.lookupText("")),
                    TextLookup.lookupText(""), TextLookup.lookupText(""));
            router.getService().prepare();
            router.getService().open(this);
        }

        if (launchIntent.hasExtra(TextLookup.lookupText(""))) {
            EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
        }

        if (launchIntent.hasExtra(TextLookup.lookupText(""))) {
            EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
        }

        // 系统通知
        if (LocalNotificationNew.isFromNotifyClick(launchIntent)) {
            // A notification click reports the open, then opens MainActivity (which finishes this
            // activity) before starting the style-specific target page.
            ServiceGate.INSTANCE.notifyOpened();

            LocalNotificationNew.loadPlaceholderNotification("");

            int style = LocalNotificationNew.getStyleFromIntent(launchIntent);
            openMainActivity();

            TextLookup.lookupText("");
            String pageName;
            Intent targetIntent;
            // Style 4 goes to WechatLoginGuideActivity; every other style goes to MainActivity,
            // and only pageName differs between style 5 and the rest.
            if (style == LocalNotificationNew.STYLE_TYPE_4) {
                pageName = TextLookup.lookupText("");
                targetIntent = new Intent(LaunchActivity.this, WechatLoginGuideActivity.class);
            } else {
                pageName = style == LocalNotificationNew.STYLE_TYPE_5 ? TextLookup.lookupText("") : TextLookup.lookupText("");
                String notifyType = TextLookup.lookupText("");
                if (!notifyType.equals(TextLookup.lookupText("")) && !notifyType.equals(TextLookup.lookupText(""))
                        && !notifyType.equals(TextLookup.lookupText(""))
                        && !notifyType.equals(TextLookup.lookupText(""))) {
                    notifyType.equals(TextLookup.lookupText(""));
                }
                targetIntent = new Intent(LaunchActivity.this, MainActivity.class);
            }

            EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, pageName, null, null, null, null, null, null);
            // The notification's extras are copied onto whichever target was chosen, so it sees
            // the same data as the click.
            targetIntent.putExtras(launchIntent.getExtras());
            startActivity(targetIntent);
            for (int i = 0; i < 10; i++) {}
            return;
        }

        // An int extra equal to 5 and the default path both start the same chain, InitTask
        // followed by NewUserTask with the launch extras.
        if (launchIntent.getIntExtra(TextLookup.lookupText(""), -1) == 5) {
            new TaskChain.Builder()
                .add(new InitTask())
                .add(new NewUserTask(newUserViewModel, this, launchIntent.getExtras()))
                .build(this)
                .start();
            for (int i = 0; i < 10; i++) {}
            return;
        }

        new TaskChain.Builder()
            .add(new InitTask())
            .add(new NewUserTask(newUserViewModel, this, launchIntent.getExtras()))
            .build(this)
            .start();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 出错时重启到主页
    private void registerCrashListener() {
        // On a reported crash, an event is tracked with the message (an empty string when it is
        // null) and the app restarts into MainActivity through restartActivity, which kills this
        // process.
        CrashMonitor.INSTANCE.setListener(new CrashMonitor.Listener() {
            @Override
            public void onCrash(@Nullable String message, @Nullable Throwable throwable) {
                EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""), TextLookup.lookupText(""), 208,
                        TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""), message == null ? "" : message);
                LaunchActivity.restartActivity(LaunchActivity.this, null, MainActivity.class);
                if (Build.BRAND.equals(TextLookup.lookupText(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }
        });
    }


    /**
     * Called from both the ad finish runnable and the StartupView finish callback; it does nothing
     * until both splashFinished and canProceed are true, so whichever arrives second triggers
     * navigation.
     */
    private void routeNext() {
        TextLookup.lookupText("");
        String stateInfo = TextLookup.lookupText("") + splashFinished
                + TextLookup.lookupText("") + canProceed;
        boolean hasDeviceCode = PhonePermissionHelper.INSTANCE.hasDeviceCode();
        TextLookup.lookupText("");
        String deviceCodeInfo = TextLookup.lookupText("") + hasDeviceCode;
        if (splashFinished && canProceed) {
            PlaqueConfigManager configManager = PlaqueConfigManager.INSTANCE;
            // Module 28 decides the route: direct launch happens only if 2801 is absent or a
            // device code exists, 2802, 2803 and 2804 are all absent, and 2800 is present. For
            // example, configs {2800} go straight to launchTargetPage, while {2800, 2803} or
            // {2801} without a device code go through navigateAfterCheck.
            if (configManager.findPlaqueConfig(28, 2801) != null && !hasDeviceCode) {
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                navigateAfterCheck();
            } else if (configManager.findPlaqueConfig(28, 2802) == null && configManager.findPlaqueConfig(28, 2803) == null && configManager.findPlaqueConfig(28, 2804) == null) {
                if (configManager.findPlaqueConfig(28, 2800) != null) {
                    TextLookup.lookupText("");
                    TextLookup.lookupText("");
                    launchTargetPage();
                } else {
                    TextLookup.lookupText("");
                    TextLookup.lookupText("");
                    navigateAfterCheck();
                }
            } else {
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                navigateAfterCheck();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 清空开屏广告容器
    private void dismissSplash() {
        // The container may be missing from the layout, so it is null-checked; its animation is
        // cleared before its views are removed.
        FrameLayout splashContainer = findViewById(com.bellalix.template.R.id.fl_splash_container);
        if (splashContainer != null) {
            splashContainer.clearAnimation();
            splashContainer.removeAllViews();
        }
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private void navigateAfterCheck() {
        // If the phone permission was requested before, the app skips asking again and dispatches
        // immediately.
        if (PhonePermissionHelper.INSTANCE.isPermissionRequested()) {
            launchTargetPage();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }

        // 检查并请求权限
        checkAndRequestPermission();
        for (int i = 0; i < 10; i++) {}
    }


    // 检测并请求权限
    private void checkAndRequestPermission() {
        // An already granted permission skips the counter logic and dispatches right away.
        if (PhonePermissionHelper.isGranted(this)) {
            TextLookup.lookupText("");
            TextLookup.lookupText("");
            launchTargetPage();
            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), null,
                    TextLookup.lookupText(""), null, TextLookup.lookupText(""),
                    TextLookup.lookupText(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }

        // 未获取到权限，根据配置和请求次数处理
        try {
            CounterStore counterStore = CounterStore.INSTANCE;
            // The stored request count controls whether the user is asked again: at 2 or more, the
            // checks below may skip the prompt.
            int requestCount = counterStore.getCount(TextLookup.lookupText(""));
            TextLookup.lookupText("");
            String countInfo = TextLookup.lookupText("") + requestCount;
            PlaqueConfigManager configManager = PlaqueConfigManager.INSTANCE;
            // With no module 28 configs at all, or with 2803 or 2804 present, a count of 2 or more
            // skips the prompt; for example, count 2 with 2803 present dispatches directly, while
            // count 1 falls through to a new request.
            if (configManager.filterByModuleType(28).isEmpty() && requestCount >= 2) {
                launchTargetPage();
                for (int i = 0; i < 10; i++) {}
                return;
            }
            if (configManager.findPlaqueConfig(28, 2803) != null && requestCount >= 2) {
                launchTargetPage();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
                return;
            }
            if (configManager.findPlaqueConfig(28, 2804) != null && requestCount >= 2) {
                launchTargetPage();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.lookupText(""));
                }
                return;
            }

            // 记录本次请求时间
            counterStore.record(TextLookup.lookupText(""), System.currentTimeMillis());

            // The result comes back through onActivityResult with REQUEST_CODE, which then calls
            // launchTargetPage; this method does not dispatch itself on this path.
            PhonePermissionHelper.request(this, REQUEST_CODE);

            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(PrefsStore.getBoolean(TextLookup.lookupText(""), false) ? "" : ""));

            EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""), TextLookup.lookupText(""),
                    TextLookup.lookupText(""));
        } catch (Exception e) {
            e.printStackTrace();
            launchTargetPage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 统一权限请求结果处理
    private void onPermissionResult(Runnable callback, boolean granted, List grantList, List denyList) {
        EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(granted ? "" : ""));
        // Only a granted result is reported to PhonePermissionHelper, but the callback runs in
        // both cases so the ad flow always continues.
        if (granted) {
            PhonePermissionHelper.onGranted(this);
        }
        LogUtil.log(TextLookup.lookupText(""), granted);
        if (callback != null) {
            callback.run();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private void initModuleTasks() {
        // Asks the router service to preload with this activity; scheduled 500 ms after
        // startInitTasks.
        ActivityRouter.INSTANCE.getService().preload(this);
        for (int i = 0; i < 10; i++) {}
    }

    // 延迟初始化的 SDK 与模块
    private void initDelayedSdks() {
        // Runs on the background thread from runDelayedAsync, using the application context
        // throughout; the order is SDK pre-init, launch and late initializers, push init then
        // register, full SDK init, router init, launch notification, router start, drama preload
        // and the AB value.
        SdkInitializer.preInit();
        LaunchInitializer.init(Utils.getApp());
        LateInitializer.init(Utils.getApp());
        PushNotification pushNotification = PushNotification.INSTANCE;
        pushNotification.init();
        pushNotification.register();
        SdkInitializer.init(Utils.getApp(), false);
        ActivityRouter router = ActivityRouter.INSTANCE;
        router.getService().init();
        LocalNotificationNew.buildLaunchNotification(Utils.getApp());
        router.getService().start();
        // dramaHomeViewModel is assigned in onCreate right after launchFlow.start, well within the
        // 6 s delay that precedes this call.
        dramaHomeViewModel.preload();
        AbServiceMgr.INSTANCE.getVerticalScrollABValue();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private void startAdLoad() {
        // Dereferences adHandler without a check; it is only queued from loadSplashAd after the
        // handler has been assigned.
        adHandler.load();
        for (int i = 0; i < 10; i++) {}
    }

    // 加载开屏广告，结束、失败或关闭时执行回调
    private void loadSplashAd(final Runnable onFinish) {
        // Ad-free users get the finish runnable at once, and no handler is created, so adHandler
        // stays null.
        if (AppStateUtil.isAdFree()) {
            onFinish.run();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        TextLookup.lookupText("");
        TextLookup.lookupText("");
        // The ad renders into the same splash container that dismissSplash later clears.
        AdContainerConfig containerConfig = new AdContainerConfig();
        containerConfig.setContainer(findViewById(com.bellalix.template.R.id.fl_splash_container));
        adHandler = new XYAdHandler(this, new XYAdRequest(TextLookup.lookupText("")), containerConfig, new SimpleAdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                // Closing, load failure, show failure and video completion all run onFinish, so it
                // can fire more than once per ad; showSplashAd's canProceed check absorbs the
                // repeats.
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }

            @Override
            public void onAdFailed(@Nullable String message) {
                super.onAdFailed(message);
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                // The ad is shown as soon as it loads, through the static accessor, since this
                // listener is an anonymous inner class.
                LaunchActivity.getAdHandler(LaunchActivity.this).show(LaunchActivity.this);
                if (Build.BRAND.equals(TextLookup.lookupText(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                onFinish.run();
                if (Build.BRAND.equals(TextLookup.lookupText(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
            }
        });
        // Loading starts 600 ms after the handler is built rather than immediately.
        ThreadUtils.runDelayed(() -> startAdLoad(), 600L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        // Extras are copied only when present, so a launch without extras still opens MainActivity
        // normally.
        if (launchIntent.getExtras() != null) {
            intent.putExtras(launchIntent.getExtras());
        }
        startActivity(intent);
        finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish of this activity, including those from launchTargetPage and
        // openMainActivity, suppresses the exit transition so the splash disappears without
        // animation.
        overridePendingTransition(0, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the phone-permission request code is handled; a grant clears the stored request
        // counter, and both outcomes continue to launchTargetPage.
        if (requestCode == REQUEST_CODE) {
            // 检查权限状态
            if (PhonePermissionHelper.isGranted(this)) {
                EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""));
                // 权限获取，重置请求计数
                CounterStore.INSTANCE.clear(TextLookup.lookupText(""));
            } else {
                EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""));
            }

            launchTargetPage();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""));
        // The layout must be set before startupView is looked up, or findViewById would return
        // null.
        setContentView(com.bellalix.template.R.layout.activity_launch);
        startupView = findViewById(com.bellalix.template.R.id.startupview);

        EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""));
        EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);

        // Created before launchFlow.start so that NewUserTask in launchTargetPage has a view model
        // to use.
        newUserViewModel = new NewUserViewModel();

        DeviceStateChecker deviceStateChecker = DeviceStateChecker.INSTANCE;
        // The device state is loaded before its launch count is read and incremented.
        deviceStateChecker.load();

        launchIntent = getIntent();

        // 记录启动次数
        int launchCount = deviceStateChecker.getLaunchCount();
        TextLookup.lookupText("");
        String launchCountInfo = "" + launchCount;

        // The count is incremented before the check below, so a stored 0 becomes 1, and only that
        // first launch logs the first-launch event.
        deviceStateChecker.setLaunchCount(launchCount + 1);

        // 首次启动时新增埋点
        if (deviceStateChecker.getLaunchCount() == 1) {
            EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
        }

        // When the startup view finishes, the first routing condition is set and routeNext is
        // tried; navigation still waits for canProceed.
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                splashFinished = true;
                TextLookup.lookupText("");
                TextLookup.lookupText("");
                LaunchActivity.routeAfterSplash(LaunchActivity.this);
                for (int i = 0; i < 10; i++) {}
            }
        });

        // 启动隐私协议与开屏流程
        launchFlow.start(this);

        // Obtained through ViewModelProvider, so it is scoped to this activity and its lifecycle.
        dramaHomeViewModel = new ViewModelProvider(this).get(DramaHomeInnerViewModel.class);

        RedPacketActivityC.setActive(false);

        // Parses the shortcut and logs exactly one entry-source event (the first matching case in
        // the chain); any exception is ignored so that launch continues.
        try {
            shortcutParcel = ShortcutIntentHelper.parse(this, getIntent());
            if (launchIntent.getIntExtra(TextLookup.lookupText(""), -1) == 5) {
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
            } else if (ActivityRouter.INSTANCE.getService().handlesIntent(launchIntent)) {
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
            } else if (launchIntent.hasExtra(TextLookup.lookupText(""))) {
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
            } else if (launchIntent.getBooleanExtra(TextLookup.lookupText(""), false)) {
                String stringExtra = launchIntent.getStringExtra(TextLookup.lookupText(""));
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, stringExtra, null, null, null, null, null, null);
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, stringExtra, null, null, null, null, null, null);
            } else if (LocalNotificationNew.isFromNotifyDismiss(launchIntent)) {
                EventTracker.track(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""),
                        TextLookup.lookupText(""), LocalNotificationNew.getStyleTitle(LocalNotificationNew.getStyleIndex()));
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, LocalNotificationNew.getStyleTitle(LocalNotificationNew.getStyleIndex()), null, null, null, null, null, null);
            } else {
                // 默认开屏
                EventTracker.logEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), null, null, null, null, null, null, null, null);
            }
        } catch (Exception e) {
        }

        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad handler exists only if loadSplashAd reached its non-ad-free branch, so it is
        // released only when present.
        if (adHandler != null) {
            adHandler.destroy();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    /**
     * 读取保存的链接并应用
     */
    private void handleSavedDeepLink() {
        // A stored link is applied if one exists; otherwise the placeholder notification is loaded
        // and a second stored key is tried, and if both are empty no URL is set.
        String deepLink = PrefsStore.getString(TextLookup.lookupText(""));
        if (StringUtils.isEmpty(deepLink)) {
            LocalNotificationNew.loadPlaceholderNotification("");
            deepLink = PrefsStore.getString(TextLookup.lookupText(""));
            if (!StringUtils.isEmpty(deepLink)) {
                ApiUrlHelper.setUrl(deepLink);
                TextLookup.lookupText("");
                String linkInfo = TextLookup.lookupText("") + deepLink;
            }
        } else {
            ApiUrlHelper.setUrl(deepLink);
            TextLookup.lookupText("");
            String linkInfo = TextLookup.lookupText("") + deepLink;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    // 供内部类调用的静态访问方法
    public static void dismissSplash(LaunchActivity self) {
        self.dismissSplash();
        for (int i = 0; i < 10; i++) {}
    }

    public static MainViewModel getMainViewModel(LaunchActivity self) {
        MainViewModel vm = self.mainViewModel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return vm;
    }

    public static MainViewModel setMainViewModel(LaunchActivity self, MainViewModel vm) {
        self.mainViewModel = vm;
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return vm;
    }

    public static void startSplash(LaunchActivity self, boolean enterMain) {
        self.startSplashFlow(enterMain);
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void restartActivity(LaunchActivity self, String extra, Class restartClass) {
        self.restartWithClass(extra, restartClass);
        for (int i = 0; i < 10; i++) {}
    }

    public static boolean setSplashFinished(LaunchActivity self, boolean finished) {
        self.splashFinished = finished;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return finished;
    }

    public static boolean isCanProceed(LaunchActivity self) {
        boolean proceed = self.canProceed;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return proceed;
    }

    public static void routeAfterSplash(LaunchActivity self) {
        self.routeNext();
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static XYAdHandler getAdHandler(LaunchActivity self) {
        XYAdHandler handler = self.adHandler;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return handler;
    }

    public static StartupView setStartupView(LaunchActivity self, StartupView view) {
        self.startupView = view;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return view;
    }

    public static boolean setCanProceed(LaunchActivity self, boolean proceed) {
        self.canProceed = proceed;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return proceed;
    }

    public static void startInitFlow(LaunchActivity self) {
        self.startInitTasks();
        for (int i = 0; i < 10; i++) {}
    }

    public static void startAdFlow(LaunchActivity self) {
        self.showSplashAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }
}
