package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

/** Asks the app's server for its time (milliseconds). Its path is not known (the app's paths are hidden): the base URL. */
public class TimestampRequest {

    public TimestampRequest(Context context) {
    }

    public void fetch(IResponse<Long> callback) {
        HttpClient.get(ApiUrlHelper.getUrl("")).execute(callback);
    }
}
