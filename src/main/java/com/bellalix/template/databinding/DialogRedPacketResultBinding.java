/*
 * Wraps the six views of the dialog_red_packet_result layout in typed fields under a FrameLayout
 * root. inflate builds the tree from the resource and passes its root to bind. bind finds each
 * required ID in turn and either returns a binding with every field non-null or throws, naming the
 * first ID it could not find. Callers reach the ad container, buttons, progress bar and texts
 * through the fields, and reach the whole tree through getRoot.
 */
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellalix.template.R;

/** The view binding of layout/dialog_red_packet_result.xml, written as the generated one would be. */
public final class DialogRedPacketResultBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTips;

    private DialogRedPacketResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull ProgressBar progressBar,
            @NonNull TextView tvMoney, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.progressBar = progressBar;
        this.tvMoney = tvMoney;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater make layout params for the root, while attaching is
        // left to the addView below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_red_packet_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedPacketResultBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block. Example: if ad_container and
        // btn_close are found but btn_confirm is missing, id holds R.id.btn_confirm at the break,
        // and the message names it.
        missingId:
        {
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            // All six views were found. The root must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new DialogRedPacketResultBinding((FrameLayout) rootView, adContainer, btnClose, btnConfirm,
                    progressBar, tvMoney, tvTips);
        }
        // Builds the message from the resource name of the missing ID instead of its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
