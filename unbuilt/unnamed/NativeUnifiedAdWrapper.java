/*
 * Adapts one native ad object from the ad SDK to the app's NativeAdBase contract, so callers can
 * read its title, description, icon, images, display name and media view. registerViews binds the
 * ad to a NativeAdContainer found above the parent view. If there is none, it adds a new container
 * to the parent, with a small proxy view that receives clicks forwarded from the caller's first
 * view. Exposure and click events from the SDK go to the base class notify methods. SDK errors go
 * to AdReporter with the source tag, slot id and page tag held by each wrapper. For a video ad,
 * getMediaView has to run before registerViews so that its MediaView gets bound.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdWrapper extends NativeAdBase<NativeUnifiedADData> {

    /**
     * Side length in pixels of the proxy view added to a newly created container, converted once
     * from 15 dp when the class loads.
     */
    private static final int iconSize = DimensionUtil.dp2px(15.0f);
    /**
     * These three identifiers are set once in the constructor and sent with every SDK error report
     * through the static getters below.
     */
    private final String sourceTag;
    private final String adSlotId;
    private final String pageTag;
    /**
     * Created lazily by getMediaView only for video-pattern ads and bound in registerViews; it
     * stays null for other pattern types.
     */
    private MediaView mediaView;
    /**
     * Optional playback settings; if still null when a media view is bound, registerViews builds
     * default options and keeps them here.
     */
    private VideoOption videoOption;

    /**
     * Passes a null VideoOption, so default playback options are built the first time a media view
     * is bound.
     */
    public NativeUnifiedAdWrapper(NativeUnifiedADData data, String sourceTag, String adSlotId, String pageTag, final AdConfig config) {
        this(data, null, sourceTag, adSlotId, pageTag, config);
    }

    public NativeUnifiedAdWrapper(NativeUnifiedADData data, VideoOption videoOption,
                                  String sourceTag, String adSlotId, String pageTag, final AdConfig config) {
        super(data, config);

        this.sourceTag = sourceTag;
        this.adSlotId = adSlotId;
        this.pageTag = pageTag;
        this.videoOption = videoOption;
    }

    /**
     * Static accessors used by the error callback in registerViews; each reads the field of the
     * given wrapper, so a null wrapper throws NullPointerException.
     */
    public static String getSourceTag(NativeUnifiedAdWrapper naw) {
        String a = naw.sourceTag;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    public static String getAdSlotId(NativeUnifiedAdWrapper naw) {
        String a = naw.adSlotId;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    public static String getPageTag(NativeUnifiedAdWrapper naw) {
        String a = naw.pageTag;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    /**
     * Starts at the parent's own parent, so the parent itself is never matched. With index running
     * 0 to 5, it checks at most six ancestors and returns null for a container further up. The
     * loop also stops with null when the chain ends.
     */
    private NativeAdContainer findAdContainer(ViewGroup parent) {
        ViewParent p = parent.getParent();

        for (int index = 0; index <= 5; index++) {
            if (p instanceof NativeAdContainer) {
                NativeAdContainer c = (NativeAdContainer) p;
                for (int j = 0; j < 10; j++) {
                }
                return c;
            }

            if (p == null) {
                break;
            }

            p = p.getParent();
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return null;
    }

    @Override
    public void destroy2() {
        // Releases the SDK ad object; any exception from destroy is swallowed so teardown goes on.
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception ig) {
                /* ignore */
            }
        }

        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup parent, @NonNull View clickChild) {
        // success stays true only when the reflective lookup on NativeAdBase finds a declared
        // method taking a ViewGroup and a List.
        boolean success = true;

        try {
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            success = false;
            e.printStackTrace();
        }

        // clickChild is wrapped in a one-element list and bound only when that lookup threw
        // NoSuchMethodException; otherwise this call binds nothing.
        if (!success) {
            StringDecoder.decode("");
            final List<View> clickable = new ArrayList<>();
            clickable.add(clickChild);
            registerViews(parent, clickable);
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void registerViews(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {

        // A missing parent or a missing or empty click list returns before anything is bound, so
        // no event listener is set and mediaView is not bound either.
        if (parent == null || clickableViews == null || clickableViews.isEmpty()) {
            if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return;
        }

        NativeAdContainer container;
        Context ctx = parent.getContext();
        container = findAdContainer(parent);

        // By default the caller's own views are registered with the SDK as the clickable views.
        List<View> myClickableViews = clickableViews;

        boolean isNew = container == null;

        if (isNew) {
            // No container above the parent: wrap it and forward clicks to a proxy view inside the container
            container = new NativeAdContainer(ctx);
            // The new container fills the parent and is added as its last child.
            parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View sibling = new View(ctx);

            // In this path only the proxy is registered with the SDK; it sits inside the bound
            // container.
            myClickableViews = new ArrayList<>();
            myClickableViews.add(sibling);
            container.addView(sibling, iconSize, iconSize);
            // Only the first caller view gets a listener, and it replaces any listener already set
            // on that view. A click calls performClick on the proxy so the SDK records it, then
            // reports the click to the analytics helper. Other entries in clickableViews get no
            // listener here.
            clickableViews.get(0).setOnClickListener(v -> {
                sibling.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecoder.decode(""));
                }
            });
        }
        final String debug = StringDecoder.decode("") + clickableViews.size();

        // Binds to whichever container was found or created, with either the caller's views or the
        // single proxy.
        adData.bindAdToView(ctx, container, null, myClickableViews);

        // The listener is set again on each registerViews call. Exposure and click are forwarded
        // to the base class; status changes trigger nothing on the wrapper.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                NativeUnifiedAdWrapper.this.notifyAdExposed();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecoder.decode(""));
                }
            }

            @Override
            public void onADStatusChanged() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecoder.decode(""));
                }
            }

            @Override
            public void onADClicked() {
                NativeUnifiedAdWrapper.this.notifyAdClicked();
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADError(AdError adError) {
                // Error text is the SDK error code, then a separator string from StringDecoder,
                // then the SDK message.
                final StringBuilder error = new StringBuilder().append(adError.getErrorCode())
                        .append(StringDecoder.decode("")).append(adError.getErrorMsg());
                // Reported with type 1 through the application context, tagged with this wrapper's
                // source tag, slot id and page tag.
                AdReporter.getInstance(AppHelper.getAppContext()).reportError(1, getSourceTag(NativeUnifiedAdWrapper.this),
                        getAdSlotId(NativeUnifiedAdWrapper.this), getPageTag(NativeUnifiedAdWrapper.this), error.toString());
                if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecoder.decode(""));
                }
            }
        });

        // Only a MediaView created earlier by getMediaView is bound here; one created later stays
        // unbound until registerViews runs again.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }

            // None of the video callbacks below changes the wrapper or notifies the base class, so
            // playback events go no further.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoLoading() {
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoLoaded(int mVideoDuration) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoReady() {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoStart() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoPause() {
                    if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoResume() {
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onVideoClicked() {
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoStop() {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println(StringDecoder.decode(""));
                    }
                }
            });
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public int getAdType() {
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        // Returns 0 for every ad held by this wrapper, whatever its content.
        return 0;
    }

    @Override
    public View getMediaView() {
        // pattern type 2: native video ad
        if (adData.getAdPatternType() == 2) {

            // One MediaView per wrapper, built on the application context, so repeated calls
            // return the same instance; non-video ads get null instead.
            if (mediaView == null) {
                mediaView = new MediaView(AppHelper.getAppContext());
            }
            MediaView b = mediaView;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return b;
        } else if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return null;
    }

    @Override
    public String getBrandName() {
        // The brand name comes from StringDecoder, not from the ad data.
        String a = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    @Override
    public String getDescription() {
        // Passes the SDK description through unchanged.
        String a = adData.getDesc();
        for (int i = 0; i < 10; i++) {
        }
        return a;
    }

    @Override
    public String getIconUrl() {
        String a = adData.getIconUrl();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    @Override
    public List<String> getImageUrls() {
        // Builds the list once into the base class's imageUrls and returns that cached list later.
        // If getImgList has three URLs, the list holds those three. If getImgList is null or
        // empty, the list holds the single value of getImgUrl, which may itself be null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> gdtUrls = adData.getImgList();

            if (gdtUrls != null && !gdtUrls.isEmpty()) {
                imageUrls.addAll(gdtUrls);
            } else {
                imageUrls.add(adData.getImgUrl());
            }
        }
        List<String> a = imageUrls;
        for (int i = 0; i < 10; i++) {
        }
        return a;
    }

    @Override
    public String getTitle() {
        String a = adData.getTitle();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    @Override
    public String getButtonText() {
        // Button text comes from StringDecoder rather than from the ad.
        String a = StringDecoder.decode("");
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }

    @Override
    public String getDisplayName() {
        // Prefers the app name from getAppMiitInfo when that info exists and the name is
        // non-empty; otherwise the ad title is used as the display name.
        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            String a = adData.getAppMiitInfo().getAppName();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return a;
        } else {
            // 获取广告标题作为显示名称
            String a = adData.getTitle();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return a;
        }
    }

    @Override
    public boolean isAppAd() {
        // Passes the SDK's app-ad flag through.
        boolean a = adData.isAppAd();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return a;
    }
}
