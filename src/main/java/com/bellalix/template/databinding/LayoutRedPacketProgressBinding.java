/*
 * Wraps the inflated layout_red_packet_progress layout: a LinearLayout root holding two
 * ImageViews, a Lottie finger guide, a progress bar and two texts. Both inflate overloads end in
 * bind, which looks up the six views by id in a fixed order and builds the binding only when all
 * of them are found. The first missing view stops the lookup and raises a NullPointerException
 * naming that view's resource. Because the constructor is private and reached only from there, the
 * binding's public fields are never null.
 */
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bellalix.template.R;

/** The view binding of layout/layout_red_packet_progress.xml, written as the generated one would be. */
public final class LayoutRedPacketProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icBtnReloadAd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LottieAnimationView lottieFingerGuide;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvText2;

    private LayoutRedPacketProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBtnReloadAd,
            @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieFingerGuide,
            @NonNull ProgressBar pbProgress, @NonNull TextView tvText, @NonNull TextView tvText2) {
        this.rootView = rootView;
        this.icBtnReloadAd = icBtnReloadAd;
        this.ivClose = ivClose;
        this.lottieFingerGuide = lottieFingerGuide;
        this.pbProgress = pbProgress;
        this.tvText = tvText;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the addView below is the only place the view joins the
        // parent; the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_red_packet_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is an early exit: each failed lookup breaks out with id still set to
        // the view just sought. Lookups run in field order, so if both iv_close and tv_text are
        // missing, the error names iv_close.
        missingId:
        {
            id = R.id.ic_btn_reload_ad;
            ImageView icBtnReloadAd = rootView.findViewById(id);
            if (icBtnReloadAd == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.lottie_finger_guide;
            LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
            if (lottieFingerGuide == null) {
                break missingId;
            }
            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_text2;
            TextView tvText2 = rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }
            // The cast means a root that is not a LinearLayout throws ClassCastException, not the
            // missing-view error.
            return new LayoutRedPacketProgressBinding((LinearLayout) rootView, icBtnReloadAd, ivClose,
                    lottieFingerGuide, pbProgress, tvText, tvText2);
        }
        // getResourceName expands the int id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
