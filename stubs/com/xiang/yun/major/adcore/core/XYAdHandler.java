package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdContainerConfig;
import unnamed.AdInfo;
import unnamed.AdListener;

/**
 * Stand-in for the com.xiang.yun ad SDK's ad handler (the SDK is not served). It reaches no ad
 * network and draws nothing: a load (X0) answers onAdLoaded on the main looper; a show (v1)
 * answers onAdShowed, onVideoFinish and onAdClosed, in that order, on the main looper; R() gives
 * an AdInfo with the request's position and zero numbers. After a destroy (M) it answers nothing.
 * The members keep the names the app calls them by.
 */
public class XYAdHandler {

    private final AdInfo adInfo;
    private AdListener listener;
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request, AdContainerConfig config) {
        this(context, request, config, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainerConfig config, AdListener listener) {
        this.adInfo = new AdInfo(request.getPosition());
        this.listener = listener;
    }

    /** Sets the listener. */
    public void r1(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void X0() {
        post(() -> {
            if (answering()) {
                listener.onAdLoaded();
            }
        });
    }

    /** Shows the ad. */
    public void v1(Activity activity) {
        post(() -> {
            if (answering()) {
                listener.onAdShowed();
            }
            if (answering()) {
                listener.onVideoFinish();
            }
            if (answering()) {
                listener.onAdClosed();
            }
        });
    }

    /** Destroys the handler. */
    public void M() {
        destroyed = true;
    }

    /** Whether the handler is destroyed. */
    public boolean v0() {
        return destroyed;
    }

    /** The served ad's info. */
    public AdInfo R() {
        return adInfo;
    }

    /** The SDK's load tracking: nothing to track here. */
    public void trackMGet() {
    }

    private boolean answering() {
        return !destroyed && listener != null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
