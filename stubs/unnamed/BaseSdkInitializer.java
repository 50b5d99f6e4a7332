/*
 * Stand-in for the ad SDK's initializer base (the com.xiang.yun SDK's bootstrap, not served): the
 * steps SdkBootstrap drives, each doing nothing until the app's initializer overrides it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

public abstract class BaseSdkInitializer {

    public void onAppCreate(Application application) {
    }

    public abstract SdkConfig createSdkConfig(Application application);

    public void initSdk(Application application, boolean isMainProcess) {
    }

    public void initPush(Application application) {
    }

    public void onInitResult(Context context, boolean isSuccess, String errorMsg, boolean isOnline,
                             IResponse<Object> response) {
    }

    public void onUidChanged(String uid) {
    }
}
