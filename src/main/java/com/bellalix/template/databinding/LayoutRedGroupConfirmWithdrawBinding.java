// Written by hand as the view binding generator would write it for res/layout/layout_red_group_confirm_withdraw.xml.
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
 * Holds the confirm texts and the two buttons of layout_red_group_confirm_withdraw under a
 * LinearLayout root. bind fills every field or throws, so a binding that is returned has no null
 * views.
 */
public final class LayoutRedGroupConfirmWithdrawBinding implements ViewBinding {
  /**
   * This is the same view object that was given to bind; getRoot returns it, already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmMoney;

  @NonNull
  public final TextView tvConfirmCount;

  @NonNull
  public final Button btnConfirmOk;

  @NonNull
  public final Button btnConfirmCancel;

  private LayoutRedGroupConfirmWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirmMoney, @NonNull TextView tvConfirmCount, @NonNull Button btnConfirmOk, @NonNull Button btnConfirmCancel) {
    this.rootView = rootView;
    this.tvConfirmMoney = tvConfirmMoney;
    this.tvConfirmCount = tvConfirmCount;
    this.btnConfirmOk = btnConfirmOk;
    this.btnConfirmCancel = btnConfirmCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done manually below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_red_group_confirm_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupConfirmWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first null one breaks to the throw. Example: if only
    // btn_confirm_cancel is missing, the first three succeed, id ends as R.id.btn_confirm_cancel,
    // and that name is reported.
    missingId: {
      id = R.id.tv_confirm_money;
      TextView tvConfirmMoney = rootView.findViewById(id);
      if (tvConfirmMoney == null) {
        break missingId;
      }

      id = R.id.tv_confirm_count;
      TextView tvConfirmCount = rootView.findViewById(id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.btn_confirm_ok;
      Button btnConfirmOk = rootView.findViewById(id);
      if (btnConfirmOk == null) {
        break missingId;
      }

      id = R.id.btn_confirm_cancel;
      Button btnConfirmCancel = rootView.findViewById(id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views were found.
      return new LayoutRedGroupConfirmWithdrawBinding((LinearLayout) rootView, tvConfirmMoney, tvConfirmCount, btnConfirmOk, btnConfirmCancel);
    }
    // getResourceName maps the failed ID to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
