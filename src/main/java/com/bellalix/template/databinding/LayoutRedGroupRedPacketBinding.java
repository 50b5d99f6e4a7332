// Written by hand as the view binding generator would write it for res/layout/layout_red_group_red_packet.xml.
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds the Lottie animation and text of layout_red_group_red_packet under a FrameLayout root.
 * LayoutRedGroupWithdrawResultBinding also calls bind on its included layout_red_packet view. That
 * means a missing view here fails the outer bind as well.
 */
public final class LayoutRedGroupRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieRedPacket;

  @NonNull
  public final TextView tvRed;

  private LayoutRedGroupRedPacketBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieRedPacket, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.lottieRedPacket = lottieRedPacket;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_red_group_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // If lottie_red_packet is missing, id is R.id.lottie_red_packet at the break, and tv_red is
    // never looked up.
    missingId: {
      id = R.id.lottie_red_packet;
      LottieAnimationView lottieRedPacket = rootView.findViewById(id);
      if (lottieRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      // Both views were found. Casting the root to FrameLayout fails with a ClassCastException if
      // the root is of any other type.
      return new LayoutRedGroupRedPacketBinding((FrameLayout) rootView, lottieRedPacket, tvRed);
    }
    // Reports the missing view by its resource name, which getResourceName returns as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
