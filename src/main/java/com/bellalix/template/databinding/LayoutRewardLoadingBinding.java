// Written by hand as the view binding generator would write it for res/layout/layout_reward_loading.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bellalix.template.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_reward_loading, whose root is a lone ProgressBar, so the binding holds no view
 * besides the root.
 */
public final class LayoutRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LayoutRewardLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens in the addView below, so the
    // view is added once.
    View root = inflater.inflate(R.layout.layout_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardLoadingBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView"; a non-null root that is not a
    // ProgressBar fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutRewardLoadingBinding((ProgressBar) rootView);
  }
}
