/*
 * A full-screen launch view shows a progress bar while it loads one ad into its ad container
 * through XYAdHandler, then either shows that ad or hands control back through FinishCallback.
 * loadAd creates the handler once, starts loading and posts a 15-second timeout on a main-thread
 * Handler. The listener callbacks and onTimeout move the state field through the State values. The
 * finishRequested flag decides whether a load result leads straight to showing the ad or to
 * finishAd. finishAd fills the bar, cancels the timeout, empties the container, destroys the
 * handler and then calls the callback.
 */
package com.bellalix.template.module.launch.widgets;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bellalix.template.R;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdContainerConfig;
import unnamed.AdInfo;
import unnamed.AdListener;
import unnamed.AdReporter;
import unnamed.AppStateUtil;
import unnamed.EventTracker;
import unnamed.LogUtil;
import unnamed.PlaqueConfigManager;
import unnamed.ReportUtil;
import unnamed.StringDecoder;

public class StartupView extends RelativeLayout {

    /**
     * Serves as both the progress animation length and the load timeout delay, so the bar nears
     * its end just as the timeout fires; onTimeout also reports this value.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * The numbers are not in lifecycle order (SHOWING is 2 and LOAD_FAILED is 3), which is
     * harmless because the code only compares states with ==.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int LOAD_FAILED = 3;
        int SHOWING = 2;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }

    /**
     * Invoked at the end of finishAd, after the ad handler has been destroyed, whichever path led
     * there.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * These fields are volatile because they are read and written from listener callbacks, the
     * timeout runnable and the public methods, and a write from one thread must be seen by the
     * others without locking.
     */
    private volatile int state = State.NO_INIT;
    /**
     * Once set to true it is never reset in this class.
     */
    private volatile boolean finishRequested = false;

    /**
     * Must be set through setAdPosition before loadAd, since loadAd copies it into the
     * XYAdRequest; it is also compared in the callbacks to decide which events to track.
     */
    private String adPosition = StringDecoder.decode("");

    private FinishCallback finishCallback;

    private FrameLayout adContainer;
    private ImageView logoView;
    private ProgressBar progressBar;
    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread whichever thread posts
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private XYAdHandler adHandler;

    private long startTime;

    public StartupView(Context context) {
        super(context);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Called from every constructor; with attachToRoot true the inflated children are added
     * directly under this layout, so the findViewById calls in initViews can find them.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);

        initViews();
    }

    private void initViews() {
        // Being clickable makes this view consume touches, so taps do not reach views underneath
        // it.
        setClickable(true);

        adContainer = findViewById(R.id.ad_container);

        logoView = findViewById(R.id.iv_logo);

        // The progress animation starts here at construction, before loadAd is ever called.
        initProgress();
    }

    /**
     * Replaces the container's params with new MATCH_PARENT ones in both directions, so any rules
     * or margins from the XML layout are dropped.
     */
    public void resizeAdContainer() {
        if (null != adContainer) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContainer.setLayoutParams(layoutParams);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    private void initProgress() {
        progressBar = findViewById(R.id.pb_loading);
        // Starts at 500 so the bar never looks empty and ends at 10000, the same value
        // completeProgress sets. With accelerate-decelerate easing, the value at 7500 ms is 500 +
        // 0.5 × 9500 = 5250.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(500, 10000);
        valueAnimator.setDuration(TIMEOUT_MS);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> updateProgress(animation));
        valueAnimator.start();
    }

    private void updateProgress(ValueAnimator animation) {
        if (progressBar != null) {
            // The cast unboxes the Integer that an ofInt animator produces.
            progressBar.setProgress((int) animation.getAnimatedValue());
        }
    }

    /**
     * Removing a callback that is not pending does nothing, so this can be called in any state.
     */
    private void cancelTimeout() {

        handler.removeCallbacks(timeoutRunnable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Posting and removing must use this same instance, because removeCallbacks matches by
     * identity.
     */
    private Runnable timeoutRunnable = () -> onTimeout();

    /**
     * Runs only if onAdLoaded has not removed it within TIMEOUT_MS. If no finish was requested,
     * the view stays in LOAD_FAILED, and a later showAdOrFinish takes its finishAd branch.
     */
    private void onTimeout() {
        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (adPosition.equals(StringDecoder.decode(""))) {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), TIMEOUT_MS);
            ReportUtil.report(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        releaseAd();
        this.state = State.LOAD_FAILED;
        if (finishRequested) {
            finishAd();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimeout();
    }

    /**
     * Has no effect on a request already built by loadAd.
     */
    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The steps run in a fixed order: the bar is filled, the timeout cancelled, the container
     * emptied and the handler destroyed. Only after all of that does the callback run.
     */
    private void finishAd() {
        completeProgress();
        cancelTimeout();

        ViewGroup container = findViewById(R.id.ad_container);
        container.clearAnimation();
        container.removeAllViews();

        StringDecoder.decode("");

        releaseAd();

        if (finishCallback != null) {
            finishCallback.onFinish();
        }
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The isDestroyed check keeps repeated calls from destroying the handler twice. adHandler
     * stays non-null afterwards, so the guard in loadAd never creates a second handler.
     */
    private void releaseAd() {
        if (adHandler != null && !adHandler.isDestroyed()) {
            adHandler.destroy();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    private void completeProgress() {
        if (progressBar != null) {
            progressBar.setProgress(10000);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Only the first call, in NO_INIT with no handler, requests an ad. A later call still resets
     * startTime, which changes the duration computed in onAdLoaded.
     */
    public void loadAd() {
        StringDecoder.decode("");

        startTime = System.currentTimeMillis();

        if (state == State.NO_INIT && adHandler == null) {
            AdContainerConfig container = new AdContainerConfig();
            container.setContainer(adContainer);
            XYAdRequest adRequest = new XYAdRequest(adPosition);
            // The view's context must be an Activity, or this cast throws ClassCastException.
            adHandler = new XYAdHandler((Activity) getContext(), adRequest, container, new AdListener() {
                private void cancelTimeoutCallbacks() {
                    handler.removeCallbacks(timeoutRunnable);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdLoaded() {
                    LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    AdReporter.report();
                    if (!StringDecoder.decode("").equals(adPosition)) {
                        StringDecoder.decode("").equals(adPosition);
                    }

                    state = State.LOADED;
                    cancelTimeoutCallbacks();
                    // Measured from the most recent loadAd call.
                    long duration = System.currentTimeMillis() - startTime;
                    // Falls back to an empty string when the handler has no ad info.
                    String processorName = (adHandler != null && adHandler.getAdInfo() != null) ? adHandler.getAdInfo().getProcessorName() : "";
                    StringDecoder.decode("");
                    String simpleLogInfo = StringDecoder.decode("") + duration + StringDecoder.decode("") + finishRequested + StringDecoder.decode("") + processorName;
                    // When no finish was requested, none of these branches runs and the loaded ad
                    // waits for showAdOrFinish. If a finish was requested, there are three cases:
                    // with the app in the background the view finishes without showing; with a
                    // live handler the ad is shown on the top activity; otherwise it finishes.
                    if (finishRequested && AppStateUtil.isBackground()) {
                        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        finishAd();
                    } else if (finishRequested && adHandler != null && !adHandler.isDestroyed()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The ad is shown on ActivityUtils.getTopActivity(), whereas
                        // showAdOrFinish uses the view's own context.
                        adHandler.show(ActivityUtils.getTopActivity());

                        completeProgress();
                    } else if (finishRequested) {
                        finishAd();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    LogUtil.log(StringDecoder.decode(""), msg);
                    PlaqueConfigManager.INSTANCE.saveDefaultSource(StringDecoder.decode(""));
                    String errorInfo = StringDecoder.decode("") + String.format(StringDecoder.decode(""), msg);
                    if (adPosition.equals(StringDecoder.decode(""))) {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    // The view finishes here only if a finish was requested; otherwise
                    // showAdOrFinish later sees LOAD_FAILED and finishes.
                    state = State.LOAD_FAILED;
                    if (finishRequested) {
                        finishAd();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (StringDecoder.decode("").equals(adPosition)) {
                        // adInfo is passed to PlaqueConfigManager only for the position matched
                        // above.
                        AdInfo adInfo = adHandler.getAdInfo();
                        PlaqueConfigManager.INSTANCE.loadConfigAndHandle(adInfo);
                    }
                    if (adPosition.equals(StringDecoder.decode(""))) {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    state = State.SHOWING;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdClosed() {

                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    state = State.CLOSE;
                    // Closing, a show failure and the end of a video all call finishAd whether or
                    // not a finish was requested.
                    finishAd();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    PlaqueConfigManager.INSTANCE.saveDefaultSource(StringDecoder.decode(""));
                    if (adPosition.equals(StringDecoder.decode(""))) {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    state = State.SHOW_FAIL;
                    finishAd();
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    state = State.VIDEO_FINISHED;
                    finishAd();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }
            });

            adHandler.load();

            adHandler.trackMGet();

            // The timeout is posted last, so it counts from after load and trackMGet have been
            // called.
            state = State.LOADING;
            StringDecoder.decode("");
            handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        }
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 标记加载后需要结束，并加载广告
     */
    public void loadAdThenFinish() {
        // The flag is set before loadAd so a load result that arrives later sees it. If loadAd
        // already ran, the call only sets the flag and the pending result acts on it.
        finishRequested = true;
        loadAd();
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 已加载则展示广告，加载中则标记加载后结束，否则直接结束
     */
    public void showAdOrFinish() {
        // The background check comes first, so this method never shows an ad while the app is in
        // the background.
        if (AppStateUtil.isBackground()) {
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
            finishAd();
        } else {
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
            if (state == State.LOADED) {
                completeProgress();
                // A handler exists here because LOADED is set only by the listener of the handler
                // created in loadAd.
                adHandler.show((Activity) getContext());
            } else if (state == State.LOADING) {
                // Defers the decision: onAdLoaded, onAdFailed or onTimeout will then show or
                // finish.
                finishRequested = true;
            } else {
                // Covers every other state, including NO_INIT when loadAd was never called, and
                // finishes at once.
                finishAd();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }
}
