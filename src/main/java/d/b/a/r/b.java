package d.b.a.r;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of layout activity_container: root a, fl_container b.
 */
public final class b {

    public final ConstraintLayout a;

    public final FrameLayout b;

    public b(ConstraintLayout a, FrameLayout b) {
        this.a = a;
        this.b = b;
    }
}
