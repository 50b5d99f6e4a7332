package com.blizzard.tool.network.response;

/**
 * The callback of a call to the app's server (see unnamed.HttpClient): onSuccess gets the response
 * body parsed into T; onFailure gets the HTTP code (or "-1" when no answer came) and a message.
 */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
