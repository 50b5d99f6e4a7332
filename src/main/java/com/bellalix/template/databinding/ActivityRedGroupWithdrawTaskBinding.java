// Written by hand as the view binding generator would write it for res/layout/activity_red_group_withdraw_task.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bellalix.template.R;
import com.bellalix.template.module.redgroup.view.RedGroupConfirmWithDrawView;
import com.bellalix.template.module.redgroup.view.RedGroupWithDrawResultView;
import com.bellalix.template.module.redgroup.view.RedGroupWithDrawTaskTipView;
import com.bellalix.template.module.redgroup.view.RedGroupWithDrawView;
import com.bellalix.template.module.redgroup.view.RewardLoadingView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the five custom red-group views of activity_red_group_withdraw_task in typed final fields
 * under a FrameLayout root. The only way to build it is bind, which both inflate methods call once
 * the tree exists. A binding that is returned has none of its five fields null.
 */
public final class ActivityRedGroupWithdrawTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RedGroupWithDrawTaskTipView withdrawTaskTipView;

  @NonNull
  public final RedGroupWithDrawView withdrawCardView;

  @NonNull
  public final RedGroupConfirmWithDrawView confirmWithdrawView;

  @NonNull
  public final RedGroupWithDrawResultView withdrawResultView;

  @NonNull
  public final RewardLoadingView rewardAnimationView;

  private ActivityRedGroupWithdrawTaskBinding(@NonNull FrameLayout rootView, @NonNull RedGroupWithDrawTaskTipView withdrawTaskTipView, @NonNull RedGroupWithDrawView withdrawCardView, @NonNull RedGroupConfirmWithDrawView confirmWithdrawView, @NonNull RedGroupWithDrawResultView withdrawResultView, @NonNull RewardLoadingView rewardAnimationView) {
    this.rootView = rootView;
    this.withdrawTaskTipView = withdrawTaskTipView;
    this.withdrawCardView = withdrawCardView;
    this.confirmWithdrawView = confirmWithdrawView;
    this.withdrawResultView = withdrawResultView;
    this.rewardAnimationView = rewardAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root's layout attributes. Attaching is done
    // by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_group_withdraw_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it holds the ID that failed.
    int id;
    // Each null lookup jumps past the return to the throw. The order of the lookups decides which
    // missing view gets reported. Example: if withdraw_card_view and withdraw_result_view are both
    // absent, the tip view is found first, then the lookup for withdraw_card_view fails, and only
    // that ID is named.
    missingId: {
      id = R.id.withdraw_task_tip_view;
      RedGroupWithDrawTaskTipView withdrawTaskTipView = rootView.findViewById(id);
      if (withdrawTaskTipView == null) {
        break missingId;
      }

      id = R.id.withdraw_card_view;
      RedGroupWithDrawView withdrawCardView = rootView.findViewById(id);
      if (withdrawCardView == null) {
        break missingId;
      }

      id = R.id.confirm_withdraw_view;
      RedGroupConfirmWithDrawView confirmWithdrawView = rootView.findViewById(id);
      if (confirmWithdrawView == null) {
        break missingId;
      }

      id = R.id.withdraw_result_view;
      RedGroupWithDrawResultView withdrawResultView = rootView.findViewById(id);
      if (withdrawResultView == null) {
        break missingId;
      }

      id = R.id.reward_animation_view;
      RewardLoadingView rewardAnimationView = rootView.findViewById(id);
      if (rewardAnimationView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast here, after the lookups, so
      // a wrong root type shows up only for a tree that has every ID.
      return new ActivityRedGroupWithdrawTaskBinding((FrameLayout) rootView, withdrawTaskTipView, withdrawCardView, confirmWithdrawView, withdrawResultView, rewardAnimationView);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
