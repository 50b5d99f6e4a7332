// Written by hand as the view binding generator would write it for res/layout/layout_red_group_withdraw_loading.xml.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the texts, progress bar, reload image and finger-guide animation of
 * layout_red_group_withdraw_loading under a LinearLayout root. LayoutRedGroupWithdrawResultBinding
 * builds one of these from its included layout_loading view. Because of that, a view missing here
 * also stops that outer bind.
 */
public final class LayoutRedGroupWithdrawLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final ImageView icBtnReloadAd;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  private LayoutRedGroupWithdrawLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText, @NonNull ProgressBar pbProgress, @NonNull TextView tvText2, @NonNull ImageView icBtnReloadAd, @NonNull LottieAnimationView lottieFingerGuide) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.pbProgress = pbProgress;
    this.tvText2 = tvText2;
    this.icBtnReloadAd = icBtnReloadAd;
    this.lottieFingerGuide = lottieFingerGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and the first null result jumps to the throw.
    // Example: if tv_text and pb_progress are found but tv_text2 is absent, id equals
    // R.id.tv_text2 and that name is reported.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.ic_btn_reload_ad;
      ImageView icBtnReloadAd = rootView.findViewById(id);
      if (icBtnReloadAd == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a LinearLayout, or the cast
      // throws.
      return new LayoutRedGroupWithdrawLoadingBinding((LinearLayout) rootView, tvText, pbProgress, tvText2, icBtnReloadAd, lottieFingerGuide);
    }
    // getResourceName gives the package:type/entry name of the missing ID, which goes into the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
