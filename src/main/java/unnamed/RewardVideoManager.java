package unnamed;

/** Logs the reward video's course: shown, then finished. One manager for the app. */
public final class RewardVideoManager {

    private static final String TAG = "RewardVideoManager";

    private static final RewardVideoManager INSTANCE = new RewardVideoManager();

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        return INSTANCE;
    }

    public void showVideo() {
        LogUtil.log(TAG, "reward video shown");
    }

    public void onVideoFinish() {
        LogUtil.log(TAG, "reward video finished");
    }
}
