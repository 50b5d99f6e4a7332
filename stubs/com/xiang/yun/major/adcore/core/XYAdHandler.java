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
 * network and draws nothing: a load answers onAdLoaded on the main looper; a show
 * answers onAdShowed, onVideoFinish and onAdClosed, in that order, on the main looper; getAdInfo()
 * gives an AdInfo with the request's position and zero numbers. After a destroy it answers nothing.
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
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void load() {
        post(() -> {
            if (answering()) {
                listener.onAdLoaded();
            }
        });
    }

    /** Shows the ad. */
    public void show(Activity activity) {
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
    public void destroy() {
        destroyed = true;
    }

    /** Whether the handler is destroyed. */
    public boolean isDestroyed() {
        return destroyed;
    }

    /** The served ad's info. */
    public AdInfo getAdInfo() {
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
