/*
 * Runs the launch screen, which shows a startup view and a splash ad side by side and closes only
 * after both have ended, then asks for a second ad on whatever activity is on top. Two flags,
 * startupFinished and adFinished, are shared by the startup view's callback and the splash ad's
 * finish runnable. Each of these sets its own flag and then checks both, so whichever ends second
 * schedules the top ad and calls finish(). When onCreate finds the plaque config (33, 3301), it
 * skips the whole screen: it schedules the top ad and finishes at once. The splash ad loads 600 ms
 * after its handler is built, and the top ad is requested 200 ms after it is scheduled.
 */
package com.bellalix.template.module.launch;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.bellalix.template.R;
import com.bellalix.template.module.launch.widgets.StartupView;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AdContainerConfig;
import unnamed.AdEventListener;
import unnamed.PlaqueConfigManager;
import unnamed.StatusBarHelper;
import unnamed.TextLookup;
import unnamed.ThreadUtils;

/**
 * Reached through the router path on the annotation, not by direct class reference.
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    public StartupView startupView;
    /**
     * Null until requestTopAd runs; each call to requestTopAd replaces it with a new handler.
     */
    private XYAdHandler topAdHandler = null;
    /**
     * Set true only by the StartupView finish callback; read together with adFinished to decide
     * when to leave.
     */
    private boolean startupFinished = false;
    /**
     * Set true by the splash finish runnable, which also reads it first so a second report for the
     * same ad is ignored.
     */
    private boolean adFinished = false;
    /**
     * Null until requestSplashAd assigns it, and showSplashAd dereferences it, so load must not
     * run before that assignment.
     */
    private XYAdHandler splashAdHandler = null;

    /**
     * Cancels any animation on the splash container and drops its child views, so the ended ad's
     * views are gone before the screen closes.
     */
    private void clearSplashContainer() {

        // findViewById returns null if the layout lacks this id, hence the check below.
        final FrameLayout adContainer = findViewById(R.id.fl_splash_container);
        if (adContainer != null) {
            adContainer.clearAnimation();
            adContainer.removeAllViews();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }

    }

    /**
     * Only starts the load; the handler's onAdLoaded callback is what calls show.
     */
    private void showSplashAd() {

        splashAdHandler.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.get(""));
        }

    }

    /**
     * Builds a fresh top-ad handler and loads it straight away; the delay is added by
     * scheduleTopAd.
     */
    private void showTopAd() {

        requestTopAd();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }

    }

    /**
     * onFinish runs on load failure, show failure, close and video end. One ad can therefore call
     * it twice, for example video end followed by close, and the runnable passed from onCreate
     * guards against that.
     */
    private void requestSplashAd(final Runnable onFinish) {

        AdContainerConfig config = new AdContainerConfig();
        // The ad renders into this activity's own splash container, which clearSplashContainer
        // empties later.
        config.setAdContainer(findViewById(R.id.fl_splash_container));

        splashAdHandler = new XYAdHandler(this, new XYAdRequest(TextLookup.get("")), config, new AdEventListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TextLookup.get("");
                TextLookup.get("");

                // The handler is read through the static accessor; it was assigned before load was
                // posted, so it is non-null here.
                getSplashAdHandler(LaunchAdActivity.this).show(LaunchAdActivity.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdFailed(@Nullable String msg) {
                super.onAdFailed(msg);
                TextLookup.get("");
                TextLookup.get("");

                // A failed load counts as the ad being done, so the launch screen can still close
                // once the startup view ends.
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                TextLookup.get("");
                TextLookup.get("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                TextLookup.get("");
                TextLookup.get("");

                // A failed show is treated like a finished ad for the same reason.
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TextLookup.get("");
                TextLookup.get("");

                // Closing and video end both report completion; the adFinished check in the
                // runnable keeps the second call from acting again.
                onFinish.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                TextLookup.get("");
                TextLookup.get("");

                onFinish.run();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.get(""));
                }

            }

        });

        // splashAdHandler is assigned above before this post, so the delayed showSplashAd finds it
        // set.
        ThreadUtils.postDelayed(() -> showSplashAd(), 600L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.get(""));
        }

    }

    /**
     * The container is android.R.id.content of whichever activity is on top at call time. Because
     * callers run finish() first, that is usually not this activity. The request key comes from
     * the config manager's variant tag, not a fixed string.
     */
    private void requestTopAd() {

        AdContainerConfig config = new AdContainerConfig();
        config.setAdContainer(ActivityUtils.getTopActivity().findViewById(android.R.id.content));

        topAdHandler = new XYAdHandler(ActivityUtils.getTopActivity(), new XYAdRequest(PlaqueConfigManager.INSTANCE.getVariantTag()), config, new AdEventListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TextLookup.get("");
                TextLookup.get("");

                // Shown on the activity that is on top when the load completes.
                getTopAdHandler(LaunchAdActivity.this).show(ActivityUtils.getTopActivity());
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdFailed(@Nullable String msg) {
                super.onAdFailed(msg);
                TextLookup.get("");
                TextLookup.get("");

                // A failed load releases the handler; no further use follows in this listener.
                getTopAdHandler(LaunchAdActivity.this).destroy();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                TextLookup.get("");
                TextLookup.get("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                TextLookup.get("");
                TextLookup.get("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TextLookup.get("");
                TextLookup.get("");

                // The handler is released once the ad is closed.
                getTopAdHandler(LaunchAdActivity.this).destroy();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.get(""));
                }

            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                TextLookup.get("");
                TextLookup.get("");
                for (int i = 0; i < 10; i++) {}

            }

        });

        // Loaded immediately; success leads to onAdLoaded, which shows the ad.
        topAdHandler.load();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }

    }

    /**
     * Posts the request 200 ms later, so a caller's finish() that follows this call runs before
     * the top ad is requested.
     */
    private void scheduleTopAd() {

        ThreadUtils.postDelayed(() -> showTopAd(), 200L);
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Static accessors let the anonymous callbacks read and write instance state through an
     * explicit activity reference.
     */
    public static boolean isStartupFinished(LaunchAdActivity launchAdActivity) {

        boolean finished = launchAdActivity.startupFinished;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }
        return finished;

    }

    /**
     * Returns the value passed in, not the previous flag value.
     */
    public static boolean setStartupFinished(LaunchAdActivity launchAdActivity, boolean finished) {

        launchAdActivity.startupFinished = finished;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.get(""));
        }
        return finished;

    }

    public static boolean isAdFinished(LaunchAdActivity launchAdActivity) {

        boolean finished = launchAdActivity.adFinished;
        if (Build.BRAND.equals(TextLookup.get("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }
        return finished;

    }

    /**
     * Same contract as setStartupFinished: the argument is returned unchanged.
     */
    public static boolean setAdFinished(LaunchAdActivity launchAdActivity, boolean finished) {

        launchAdActivity.adFinished = finished;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.get(""));
        }
        return finished;

    }

    /**
     * Only schedules the request; the actual load happens after the 200 ms delay.
     */
    public static void triggerTopAd(LaunchAdActivity launchAdActivity) {

        launchAdActivity.scheduleTopAd();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.get(""));
        }

    }

    public static void triggerClearSplashContainer(LaunchAdActivity launchAdActivity) {

        launchAdActivity.clearSplashContainer();
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Returns null if requestTopAd has not run yet; callbacks only fire after it is assigned.
     */
    public static XYAdHandler getTopAdHandler(LaunchAdActivity launchAdActivity) {

        XYAdHandler handler = launchAdActivity.topAdHandler;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.get(""));
        }
        return handler;

    }

    /**
     * Null before requestSplashAd; the splash listener reads it only after load, so it is set by
     * then.
     */
    public static XYAdHandler getSplashAdHandler(LaunchAdActivity launchAdActivity) {

        XYAdHandler handler = launchAdActivity.splashAdHandler;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.get(""));
        }
        return handler;

    }

    // Back navigation is blocked while the launch ad is shown.
    @Override
    public void onBackPressed() {

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.get(""));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // With the config present, no layout is set and no splash ad is built. The early return
        // keeps the code below from touching views that do not exist.
        if (PlaqueConfigManager.INSTANCE.findPlaqueConfig(33, 3301) != null) {

                        scheduleTopAd();
                        finish();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(TextLookup.get(""));
                        }
                        return;

                    }

        setContentView(R.layout.activity_launch_ad);

        StatusBarHelper.applyStatusBar(this, false);
        startupView = findViewById(R.id.startupview);
        // Sets the position key on the startup view before it starts loading.
        startupView.setAdPosition(TextLookup.get(""));
        startupView.setFinishCallback(new StartupView.FinishCallback() {

            @Override
            public void onFinish() {

                // Example: the startup view ends first, so startupFinished is true and adFinished
                // is false, and nothing happens. Later the ad runnable sets adFinished, sees both
                // flags true, and leaves the screen.
                setStartupFinished(LaunchAdActivity.this, true);
                if (isAdFinished(LaunchAdActivity.this) && isStartupFinished(LaunchAdActivity.this)) {

                    triggerTopAd(LaunchAdActivity.this);
                    finish();

                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.get(""));
                }

            }

        });
        // Started before the splash request, so both run at the same time and either one can end
        // first.
        startupView.loadAdThenFinish();

        requestSplashAd(new Runnable() {

            @Override
            public void run() {

                if (isAdFinished(LaunchAdActivity.this)) {
                    return; // the ad's video end and its close both report it: finish once
                }
                // The container is emptied before the flag is set, so this runs once, on the first
                // completion report.
                triggerClearSplashContainer(LaunchAdActivity.this);

                setAdFinished(LaunchAdActivity.this, true);
                // adFinished was just set, so this test in effect only checks whether the startup
                // view has also ended.
                if (isAdFinished(LaunchAdActivity.this) && isStartupFinished(LaunchAdActivity.this)) {

                    triggerTopAd(LaunchAdActivity.this);
                    finish();

                }
                if (Build.BRAND.equals(TextLookup.get(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(TextLookup.get(""));
                }

            }

        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.get(""));
        }

    }

}
