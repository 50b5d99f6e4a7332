/*
 * Wraps the views of the activity_new_red_packet layout in typed final fields, so callers can
 * reach them without doing their own lookups. The two inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind can also be called on a tree that was inflated
 * elsewhere. It looks up ten required IDs in a fixed order and wraps the two included sub-layouts
 * in their own bindings. It throws on the first ID it cannot find, so a finished binding never
 * holds a null view.
 */
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bellalix.template.R;

/** The view binding of layout/activity_new_red_packet.xml, written as the generated one would be. */
public final class ActivityNewRedPacketBinding implements ViewBinding {

    /**
     * This is the view given to bind, and getRoot returns it. bind casts it to FrameLayout, so a
     * layout with any other root type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout floatAdContainer;

    @NonNull
    public final FrameLayout interstitialAdContainer;

    /**
     * This is a binding over the included load-failed sub-layout, not a plain view; the same holds
     * for layoutProgress below.
     */
    @NonNull
    public final LayoutRedPacketLoadFailedBinding layoutLoadFailed;

    @NonNull
    public final LayoutRedPacketProgressBinding layoutProgress;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCountdown;

    private ActivityNewRedPacketBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
            @NonNull TextView btnSkip, @NonNull LinearLayout contentLayout, @NonNull FrameLayout floatAdContainer,
            @NonNull FrameLayout interstitialAdContainer, @NonNull LayoutRedPacketLoadFailedBinding layoutLoadFailed,
            @NonNull LayoutRedPacketProgressBinding layoutProgress, @NonNull LottieAnimationView lottieView,
            @NonNull TextView tvAgreement, @NonNull TextView tvCountdown) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnSkip = btnSkip;
        this.contentLayout = contentLayout;
        this.floatAdContainer = floatAdContainer;
        this.interstitialAdContainer = interstitialAdContainer;
        this.layoutLoadFailed = layoutLoadFailed;
        this.layoutProgress = layoutProgress;
        this.lottieView = lottieView;
        this.tvAgreement = tvAgreement;
        this.tvCountdown = tvCountdown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching stays false here and is done by hand below, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_new_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewRedPacketBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was missing.
        int id;
        // A failed lookup breaks out of this block to the throw below, and only a run where all
        // ten lookups succeed reaches the return. Example: if btn_action is found but btn_skip is
        // not, id equals R.id.btn_skip at the break, and the exception names btn_skip.
        missingId:
        {
            id = R.id.btn_action;
            TextView btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btn_skip;
            TextView btnSkip = rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.float_ad_container;
            FrameLayout floatAdContainer = rootView.findViewById(id);
            if (floatAdContainer == null) {
                break missingId;
            }
            id = R.id.interstitial_ad_container;
            FrameLayout interstitialAdContainer = rootView.findViewById(id);
            if (interstitialAdContainer == null) {
                break missingId;
            }
            id = R.id.layout_load_failed;
            View layoutLoadFailed = rootView.findViewById(id);
            if (layoutLoadFailed == null) {
                break missingId;
            }
            // The found sub-view is wrapped right away, before the next ID is looked up.
            LayoutRedPacketLoadFailedBinding binding_layoutLoadFailed = LayoutRedPacketLoadFailedBinding.bind(layoutLoadFailed);
            id = R.id.layout_progress;
            View layoutProgress = rootView.findViewById(id);
            if (layoutProgress == null) {
                break missingId;
            }
            LayoutRedPacketProgressBinding binding_layoutProgress = LayoutRedPacketProgressBinding.bind(layoutProgress);
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = R.id.tv_countdown;
            TextView tvCountdown = rootView.findViewById(id);
            if (tvCountdown == null) {
                break missingId;
            }
            return new ActivityNewRedPacketBinding((FrameLayout) rootView, btnAction, btnSkip, contentLayout,
                    floatAdContainer, interstitialAdContainer, binding_layoutLoadFailed, binding_layoutProgress,
                    lottieView, tvAgreement, tvCountdown);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, for example one
        // ending in id/btn_skip, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
