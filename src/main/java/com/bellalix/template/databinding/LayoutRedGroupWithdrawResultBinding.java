// Written by hand as the view binding generator would write it for res/layout/layout_red_group_withdraw_result.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bellalix.template.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of layout_red_group_withdraw_result under a ConstraintLayout root. It also holds
 * bindings for two included sub-layouts: the loading panel and the red packet. bind checks ten IDs
 * in order and builds the two sub-bindings as it reaches them. The first missing view, whether in
 * this layout or inside an included one, throws, so a binding that is returned has every field
 * set.
 */
public final class LayoutRedGroupWithdrawResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a separate lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ProgressBar pbWithdraw;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final Button btnWithdraw;

  /**
   * Built by LayoutRedGroupWithdrawLoadingBinding.bind on the included layout_loading view.
   */
  @NonNull
  public final LayoutRedGroupWithdrawLoadingBinding layoutLoading;

  /**
   * Built by LayoutRedGroupRedPacketBinding.bind on the included layout_red_packet view.
   */
  @NonNull
  public final LayoutRedGroupRedPacketBinding layoutRedPacket;

  private LayoutRedGroupWithdrawResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvLabel, @NonNull TextView tvAmount, @NonNull TextView tvDesc, @NonNull ProgressBar pbWithdraw, @NonNull TextView tvCount, @NonNull TextView tvTip, @NonNull TextView tvCountdown, @NonNull Button btnWithdraw, @NonNull LayoutRedGroupWithdrawLoadingBinding layoutLoading, @NonNull LayoutRedGroupRedPacketBinding layoutRedPacket) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvLabel = tvLabel;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.pbWithdraw = pbWithdraw;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
    this.tvCountdown = tvCountdown;
    this.btnWithdraw = btnWithdraw;
    this.layoutLoading = layoutLoading;
    this.layoutRedPacket = layoutRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, so id always names the view that was missing. Example:
    // if tv_desc is absent, the lookups for cl_content, iv_close, tv_label and tv_amount succeed,
    // and then the break reports tv_desc.
    missingId: {
      // Unlike the other views, clRoot comes from casting the root, with no ID lookup. Because the
      // cast runs before any lookup, a non-ConstraintLayout root throws ClassCastException before
      // a missing ID could be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.pb_withdraw;
      ProgressBar pbWithdraw = rootView.findViewById(id);
      if (pbWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The inner bind runs before layout_red_packet is looked up. Example: if the loading layout
      // lacks tv_text2, that bind throws naming tv_text2, and this method stops there.
      LayoutRedGroupWithdrawLoadingBinding binding_layoutLoading = LayoutRedGroupWithdrawLoadingBinding.bind(layoutLoading);

      id = R.id.layout_red_packet;
      View layoutRedPacket = rootView.findViewById(id);
      if (layoutRedPacket == null) {
        break missingId;
      }
      // Likewise, a red packet sub-layout without lottie_red_packet or tv_red throws inside this
      // call.
      LayoutRedGroupRedPacketBinding binding_layoutRedPacket = LayoutRedGroupRedPacketBinding.bind(layoutRedPacket);

      // The root is passed twice, once as rootView and once as clRoot, so both fields refer to the
      // same view.
      return new LayoutRedGroupWithdrawResultBinding((ConstraintLayout) rootView, clRoot, clContent, ivClose, tvLabel, tvAmount, tvDesc, pbWithdraw, tvCount, tvTip, tvCountdown, btnWithdraw, binding_layoutLoading, binding_layoutRedPacket);
    }
    // Reports the failed ID of this layout by its package:type/entry name. Failures inside the
    // included layouts have already thrown from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
