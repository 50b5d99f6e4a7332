/*
 * Wraps the inflated layout_red_packet_load_failed layout, whose root is a single TextView with no
 * child views to look up. Both inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and pass the root to bind. bind casts the root to TextView and stores it
 * as the view getRoot returns.
 */
package com.bellalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellalix.template.R;

/** The view binding of layout/layout_red_packet_load_failed.xml, written as the generated one would be. */
public final class LayoutRedPacketLoadFailedBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private LayoutRedPacketLoadFailedBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_red_packet_load_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketLoadFailedBinding bind(@NonNull View rootView) {
        // A null view is rejected here with the message "rootView" before the cast; a non-null
        // view of another class fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutRedPacketLoadFailedBinding((TextView) rootView);
    }
}
