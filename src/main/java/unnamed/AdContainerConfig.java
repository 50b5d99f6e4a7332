package unnamed;

import android.view.ViewGroup;

/** Where the ad SDK puts an ad's views: the container the caller gives, under either name. */
public class AdContainerConfig {

    private ViewGroup container;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** The same as {@link #setContainer}. */
    public void setAdContainer(ViewGroup container) {
        setContainer(container);
    }
}
