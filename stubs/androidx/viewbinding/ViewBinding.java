package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the viewbinding library's ViewBinding interface (androidx.databinding:viewbinding
 * is not served): a binding's root view.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
