package d.b.a.s;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The tip shown while storage permission is asked: its text comes in the arguments under key_tip.
 */
public class PermissionComplianceTipDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getCharSequence("key_tip"))
                .create();
    }
}
