// Written by hand as the view binding generator would write it for res/layout/layout_red_group_withdraw_list.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bellalix.template.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the eight views of layout_red_group_withdraw_list, including the RecyclerView and three
 * buttons, under a LinearLayout root. inflate builds the tree and passes it to bind. bind returns
 * a binding only when every ID is found, and otherwise throws, naming the first one that is
 * missing.
 */
public final class LayoutRedGroupWithdrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final Button btnReward;

  private LayoutRedGroupWithdrawListBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull TextView tvTitle, @NonNull TextView tvCash, @NonNull TextView tvTip, @NonNull RecyclerView rvWithdraw, @NonNull TextView tvWithdrawStatus, @NonNull Button btnWithdraw, @NonNull Button btnReward) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvCash = tvCash;
    this.tvTip = tvTip;
    this.rvWithdraw = rvWithdraw;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.btnWithdraw = btnWithdraw;
    this.btnReward = btnReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can create layout params for the root, but it does not
    // attach the root. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding bind(@NonNull View rootView) {
    int id;
    // IDs in R.id are shared app-wide, so btn_close here has the same value as in other layouts.
    // The search is limited to this root's tree, so only views inside this layout match. Example:
    // if tv_cash is missing, btn_close and tv_title are found first, and the message names
    // tv_cash.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.rv_withdraw;
      RecyclerView rvWithdraw = rootView.findViewById(id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status;
      TextView tvWithdrawStatus = rootView.findViewById(id);
      if (tvWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      Button btnReward = rootView.findViewById(id);
      if (btnReward == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout only at this point.
      return new LayoutRedGroupWithdrawListBinding((LinearLayout) rootView, btnClose, tvTitle, tvCash, tvTip, rvWithdraw, tvWithdrawStatus, btnWithdraw, btnReward);
    }
    // Turns the ID that failed into a readable resource name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
