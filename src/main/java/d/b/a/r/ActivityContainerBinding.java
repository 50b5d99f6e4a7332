package d.b.a.r;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of layout activity_container: its root and fl_container.
 */
public final class ActivityContainerBinding {

    public final ConstraintLayout root;

    public final FrameLayout flContainer;

    public ActivityContainerBinding(ConstraintLayout root, FrameLayout flContainer) {
        this.root = root;
        this.flContainer = flContainer;
    }
}
