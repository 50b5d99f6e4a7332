/*
 * Stand-in for the ad SDK's push client (the com.xiang.yun SDK, not served). It would register the
 * device with the SDK's push service, which is not here: init does nothing.
 */
package unnamed;

import android.app.Application;

public class PushClient {

    public void init(Application application, boolean debug) {
    }
}
