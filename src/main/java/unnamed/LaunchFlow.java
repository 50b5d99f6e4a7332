package unnamed;

import android.app.Activity;

/**
 * The launch screen's agreement step. start asks whether the agreement is given; if not, the
 * screen shows its dialog. Agreeing records the agreement; then (as when it was given before) the
 * ad is asked for and the launch goes on through the splash: onProtocolResult(false). Refusing
 * goes on straight to the main screen, without the splash: onProtocolResult(true).
 */
public abstract class LaunchFlow {

    public abstract boolean isProtocolAgreed();

    public abstract void showProtocolDialog(ResultCallback callback);

    /** enterMain: go straight to the main screen. */
    public abstract void onProtocolResult(boolean enterMain);

    public abstract void loadAd();

    public void start(Activity activity) {
        if (isProtocolAgreed()) {
            loadAd();
            onProtocolResult(false);
            return;
        }
        showProtocolDialog(agreed -> {
            if (agreed) {
                PrivacyState.INSTANCE.setAgreed(true);
                loadAd();
            }
            onProtocolResult(!agreed);
        });
    }
}
