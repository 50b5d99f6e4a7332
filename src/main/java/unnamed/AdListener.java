package unnamed;

/**
 * The ad SDK's listener, as the app reaches it in this package: every callback of an ad's life,
 * each doing nothing until a subclass overrides it. {@link SimpleAdListener},
 * {@link AdEventListener} and {@link AdCallback} are the same listener under the other names the
 * callers use.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClicked() {
    }

    public void onVideoFinish() {
    }

    public void onAdClosed() {
    }
}
