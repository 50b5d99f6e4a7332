/*
 * Builds a single non-cancelable AlertDialog in the private constructor and forwards its two
 * buttons to a listener. setListener may come before or after show, because each button reads the
 * listener field only when it is clicked.
 */
package com.bellalix.template.privacy;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bellalix.template.R;

/** The user agreement and privacy policy dialog of the first launch: the user agrees or refuses. */
public class ProtocolDialog {

    /** The user's answer. */
    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    private final AlertDialog dialog;
    private Listener listener;

    private ProtocolDialog(Activity activity) {
        // Because of setCancelable(false), back and outside taps do not close the dialog; only the
        // two buttons end it, and either one also dismisses it.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.protocol_title)
                .setMessage(R.string.protocol_message)
                .setCancelable(false)
                .setPositiveButton(R.string.protocol_agree, (d, which) -> {
                    // With no listener set, a click still closes the dialog, but the answer goes
                    // unheard.
                    if (listener != null) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton(R.string.protocol_disagree, (d, which) -> {
                    if (listener != null) {
                        listener.onDisagree();
                    }
                })
                .create();
    }

    public static ProtocolDialog create(Activity activity) {
        return new ProtocolDialog(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
