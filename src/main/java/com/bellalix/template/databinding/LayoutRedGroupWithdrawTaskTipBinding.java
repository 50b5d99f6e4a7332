// Written by hand as the view binding generator would write it for res/layout/layout_red_group_withdraw_task_tip.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bellalix.template.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root holding the task count text and the close button; instances are made
 * only by bind, after both views are found.
 */
public final class LayoutRedGroupWithdrawTaskTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final Button btnTaskClose;

  private LayoutRedGroupWithdrawTaskTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskCount, @NonNull Button btnTaskClose) {
    this.rootView = rootView;
    this.tvTaskCount = tvTaskCount;
    this.btnTaskClose = btnTaskClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawTaskTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true: the parent only lends
    // layout params, and the addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawTaskTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its findViewById, so a break leaves id naming the first view not
    // found; a layout without btn_task_close ends here with id = R.id.btn_task_close.
    missingId: {
      id = R.id.tv_task_count;
      TextView tvTaskCount = rootView.findViewById(id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.btn_task_close;
      Button btnTaskClose = rootView.findViewById(id);
      if (btnTaskClose == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new LayoutRedGroupWithdrawTaskTipBinding((LinearLayout) rootView, tvTaskCount, btnTaskClose);
    }
    // getResourceName expands the id to its package:id/entry form, so the message reads like
    // "Missing required view with ID: …:id/btn_task_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
