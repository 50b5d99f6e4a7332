/*
 * Runs coin operations for the current user, most of them behind runWhenLoggedIn, which first
 * starts loginByAdHead when no user id is known and then runs the work whether or not that login
 * succeeds. The work sends a CoinApi request with a Volley success listener and error listener.
 * Success responses are parsed with fastjson or org.json and passed to deliverResult, and errors
 * go to notifyFailure; both post the caller's callback to the UI thread. The two binding flows
 * check the user service for an existing Wx or Ali binding and, if there is none, start that login
 * before continuing. One shared instance comes from the nested holder, and its only state is the
 * api field.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.beans.CoinConfig;
import com.xiang.yun.component.beans.OperateCoinInfo;
import com.xiang.yun.component.beans.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币
 */
public class CoinManager implements CoinService {
    /**
     * One CoinApi serves every request from this manager; it is built once with the AdReporter
     * instance when the manager is created.
     */
    private final CoinApi api = new CoinApi(AdReporter.getInstance());

    /**
     * Holder idiom: the JVM creates INSTANCE only when this class is first initialised, which
     * happens on the first getInstance call. Class initialisation guarantees that creation happens
     * once, even under concurrent calls.
     */
    public static class SingletonHolder {
        private static final CoinManager INSTANCE = new CoinManager();

        private SingletonHolder() {
        }

        public static CoinManager getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Every caller receives the same holder-owned instance.
     */
    public static CoinManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * coinParam 1 checks the Wx binding and coinParam 2 the Ali binding; after the login gate, any
     * other value does nothing, so neither callback fires. If the binding already exists, the
     * request goes straight to handleBindingResult. Otherwise the matching login runs first, and
     * its outcome decides between retryFetch and reportFailure.
     */
    @Override
    public void fetchWithLogin(final int coinParam, final String param1, final String param2, SuccessCallback<Result> success, ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {

            @Override
            public void run() {
                // Looked up again inside run; the same lookup in runWhenLoggedIn returned non-null
                // before run was called.
                IUserService userService = ServiceLocator.getService(IUserService.class);
                if (coinParam == 1) {
                    if (userService.hasBindWxInfo()) {
                        handleBindingResult(coinParam, param1, param2, success, fail);
                    } else {
                        WxLoginListener listener = new WxLoginListener() {
                            @Override
                            public void onWxUserLogin(WxUserLoginResult wxUserLoginResult) {
                            }

                            @Override
                            public void onWxLogin(WxLoginResult wxLoginResult) {
                                // Result code 0 counts as success. A null result or any other code
                                // reports a failure on the UI thread instead of retrying.
                                if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                                    // Goes back into handleBindingResult with the original
                                    // arguments now that the Wx login has succeeded.
                                    retryFetch(CoinManager.this, coinParam, param1, param2, success, fail);
                                } else {
                                    reportFailure(CoinManager.this, new VolleyError(StringDecoder.decode("")), fail);
                                }
                            }

                            @Override
                            public void onResp(BaseResp baseResp) {
                            }
                        };
                        // The login outcome arrives asynchronously in onWxLogin; onWxUserLogin and
                        // onResp are ignored.
                        AdReporter.loginWx(AdReporter.getInstance(), listener);
                    }
                } else if (coinParam == 2) {
                    if (userService.hasBindAliInfo()) {
                        handleBindingResult(coinParam, param1, param2, success, fail);
                    } else {
                        // The Ali login starts from the top activity. When there is none, the
                        // request fails at once and no login is attempted.
                        if (ActivityUtils.getTopActivity() == null) {
                            notifyFailure(new VolleyError(StringDecoder.decode("")), fail);
                            return;
                        }
                        LoginListener listener = new LoginListener() {
                            @Override
                            public void onAuthSuccess(LoginResult loginResult) {
                                // Any auth success retries through the bound path; unlike the Wx
                                // flow, no result code is checked.
                                retryFetch(CoinManager.this, coinParam, param1, param2, success, fail);
                            }

                            @Override
                            public void onAuthFailure(String s) {
                                // The failure text from the auth flow is appended to the decoded
                                // message before it is wrapped in a VolleyError.
                                reportFailure(CoinManager.this, new VolleyError(StringDecoder.decode("") + s), fail);
                            }
                        };
                        // Starts Ali auth from the current top activity; the outcome arrives in
                        // the listener built above.
                        AdReporter.loginAli(ActivityUtils.getTopActivity(), listener);
                    }
                }
            }

        });
    }

    private void handleBindingResult(final int bindingType, final String id1, final String id2, SuccessCallback<Result> success, final ResultCallback failure) {
    }

    /**
     * Wx-only variant. With a Wx binding it goes straight to handleUnbound. Otherwise it logs in
     * with Wx first and continues through continueLogin only when the result is non-null with code
     * 0.
     */
    @Override
    public void loginThenFetch(final String param1, final String param2, SuccessCallback<Result> success, ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                IUserService userService = ServiceLocator.getService(IUserService.class);
                if (userService.hasBindWxInfo()) {
                    handleUnbound(param1, param2, success, fail);
                } else {
                    WxLoginListener listener = new WxLoginListener() {
                        @Override
                        public void onWxUserLogin(WxUserLoginResult wxUserLoginResult) {
                        }

                        @Override
                        public void onWxLogin(WxLoginResult wxLoginResult) {
                            if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                                reportFailure(CoinManager.this, new VolleyError(StringDecoder.decode("")), fail);
                                return;
                            }
                            continueLogin(CoinManager.this, param1, param2, success, fail);
                        }

                        @Override
                        public void onResp(BaseResp baseResp) {
                        }
                    };
                    AdReporter.loginWx(AdReporter.getInstance(), listener);
                }
            }
        });
    }

    private void handleUnbound(String userId, String token, final SuccessCallback<Result> success, final ResultCallback fail) {
    }

    @Override
    public void fetchPage(final String param1, final int resType, final SuccessCallback<JSONObject> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                // param1 and resType are forwarded unchanged, and the raw response object is
                // delivered without parsing.
                api.requestPage(param1, resType, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        deliverResult(jsonObject, fail, success);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyFailure(volleyError, fail);
                    }
                });
            }
        });
    }

    @Override
    public void fetchConfig(final String param1, final SuccessCallback<CoinConfig> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                // The config sits under a nested object field; fastjson converts it by reading
                // that object back as text.
                api.requestConfig(param1, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // A missing or non-object field gives a null config, and that null still
                        // goes to the success callback rather than being treated as a failure.
                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder.decode(""));
                        CoinConfig config = dataObject == null ? null : JSON.parseObject(dataObject.toString(), CoinConfig.class);
                        deliverResult(config, fail, success);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyFailure(volleyError, fail);
                    }
                });
            }
        });
    }

    @Override
    public void fetchConfigList(final SuccessCallback<List<CoinConfig>> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                api.requestConfigList(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The field is read as a string and then parsed by fastjson into a list of
                        // CoinConfig beans.
                        List<CoinConfig> configs = JSON.parseArray(jsonObject.optString(StringDecoder.decode("")), CoinConfig.class);
                        deliverResult(configs, fail, success);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyFailure(volleyError, fail);
                    }
                });
            }
        });
    }

    @Override
    public void fetchArrayData(final String param1, final SuccessCallback<JSONArray> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {

            @Override
            public void run() {
                api.requestArrayData(param1, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // optJSONArray returns null when the field is absent or not an array, and
                        // that null is delivered as a success.
                        JSONArray arrayData = jsonObject.optJSONArray(StringDecoder.decode(""));
                        deliverResult(arrayData, fail, success);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyFailure(volleyError, fail);
                    }
                });
            }
        });

    }

    @Override
    public void fetchArrayOnly(String param1, SuccessCallback<JSONArray> success, ResultCallback fail) {

    }

    @Override
    public void fetchArrayFallback(String param1, SuccessCallback<JSONArray> success, ResultCallback fail) {

    }

    @Override
    public void fetchUserCoin(final String param1, final SuccessCallback<UserCoinInfo> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                api.requestUserCoin(param1, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The user coin field is read as a string and bound to UserCoinInfo by
                        // fastjson before delivery.
                        deliverResult(JSON.parseObject(jsonObject.optString(StringDecoder.decode("")), UserCoinInfo.class),
                                fail, success);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyFailure(volleyError, fail);
                    }
                });
            }
        });
    }

    /**
     * Plain coin operation with no catalog lookup. It goes through api.operateCoin and shares its
     * response handling with the detailed path.
     */
    @Override
    public void fetchOperateCoin(final String param1, final int resId, final Double param3, final SuccessCallback<OperateCoinInfo> success, final ResultCallback fail) {
        runWhenLoggedIn(new Runnable() {
            @Override
            public void run() {
                fetchOperateCoinInfo(param1, resId, param3, fail, success);
            }
        });
    }

    /**
     * Looks up param4 in the CoinCatalog singleton. A null code, or a code with no item, falls
     * back to operateCoinDefault; a known code sends the item's fields with the request.
     */
    @Override
    public void fetchCoinDetailByCode(final String param1, final int resId, final Double param3, final String param4, final SuccessCallback<OperateCoinInfo> success, final ResultCallback fail) {
        CoinCatalog catalog = CoinCatalog.getInstance();
        CoinItem item = catalog.getItem(param4);

        if (param4 == null || item == null) {
            runWhenLoggedIn(new Runnable() {
                @Override
                public void run() {
                    fetchOperateInfo(param1, resId, param3, fail, success);
                }
            });
        } else {
            // The item fields are copied into finals before the login gate, so the deferred
            // Runnable uses the values read now. resType is turned into text with String.valueOf,
            // so 3 becomes "3".
            final String stringRes = item.getStringRes();
            final String resType = String.valueOf(item.getResType());
            final double doubleRes = item.getDoubleRes();
            final String extra = item.getExtra();
            final String infoSource = item.getInfoSource();
            runWhenLoggedIn(new Runnable() {
                @Override
                public void run() {
                    fetchCoinDetail(param1, resId, param3, param4, doubleRes, stringRes, resType, extra, infoSource, fail, success);
                }
            });
        }
    }

    /**
     * Worker for fetchOperateCoin, reached only through the login gate; it shares
     * deliverOperateCoin with fetchCoinDetail.
     */
    private void fetchOperateCoinInfo(String userId, int resType, Double value, ResultCallback failureCallback, final SuccessCallback<OperateCoinInfo> success) {
        api.operateCoin(userId, resType, value, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateCoin(failureCallback, success, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyFailure(volleyError, failureCallback);
            }
        });
    }

    /**
     * Fallback worker for fetchCoinDetailByCode when no catalog item applies; it uses
     * operateCoinDefault and deliverOperateInfo.
     */
    private void fetchOperateInfo(String userId, int type, Double info, final ResultCallback failureCallback, final SuccessCallback<OperateCoinInfo> success) {
        api.operateCoinDefault(userId, type, info, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateInfo(failureCallback, success, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyFailure(volleyError, failureCallback);
            }
        });
    }

    private void fetchCoinDetail(String userId, int detailType,
                                 Double value, String detail,
                                 double doubleArrayRes, String stringRes, String stringResType, String extra, String infoSource,
                                 final ResultCallback failureCallback, final SuccessCallback<OperateCoinInfo> success) {
        // Every item field is passed by position, so this argument order must match the parameter
        // order of operateCoinWithDetail.
        api.operateCoinWithDetail(userId, detailType, value, detail, doubleArrayRes, stringRes, stringResType, extra, infoSource, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateCoin(failureCallback, success, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyFailure(volleyError, failureCallback);
            }
        });
    }

    /**
     * Builds the result in two steps. First, fastjson binds one response field to OperateCoinInfo.
     * Then, if a nested data object is present, actualCoin is overwritten from it, falling back to
     * -1 when that key is missing or not numeric. Without a data object, actualCoin keeps whatever
     * fastjson set.
     */
    private void deliverOperateCoin(ResultCallback failureCallback, SuccessCallback<OperateCoinInfo> success, JSONObject jsonObject) {
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode("")), OperateCoinInfo.class);
        JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (data != null) {
            coinInfo.setActualCoin(data.optDouble(StringDecoder.decode(""), -1));
        }

        deliverResult(coinInfo, failureCallback, success);
    }

    /**
     * Parses exactly as deliverOperateCoin does; only fetchOperateInfo uses it.
     */
    private void deliverOperateInfo(ResultCallback failureCallback, SuccessCallback<OperateCoinInfo> success, JSONObject jsonObject) {
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode("")), OperateCoinInfo.class);
        JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (data != null) {
            coinInfo.setActualCoin(data.optDouble(StringDecoder.decode(""), -1));
        }

        deliverResult(coinInfo, failureCallback, success);
    }

    /**
     * Gate used by the fetch methods. With no user service, the operation is dropped and no
     * callback fires. With no user or no user id, loginByAdHead runs first. Otherwise the
     * operation runs at once on the caller's thread.
     */
    private void runWhenLoggedIn(final Runnable completeOp) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService == null) {
            return;
        }
        WxUserLoginResult user = userService.getWxUserInfo();
        if ((user == null) || user.getUserId() == null) {
            // Log in first; the operation runs whether the login succeeds or fails
            userService.loginByAdHead(result -> completeOp.run(), error -> completeOp.run());
        } else {
            completeOp.run();
        }
    }

    /**
     * Posts the success callback to the UI thread. A null onResult drops the result, and data may
     * itself be null, as in fetchConfig and fetchArrayData.
     */
    private <T> void deliverResult(final T data, final ResultCallback onFailure, final SuccessCallback<T> onResult) {
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                if (onResult != null) {
                    onResult.onSuccess(data);
                }
            }
        };
        ThreadUtils.runInUiThread(task);
    }

    /**
     * Result.fromError runs inside the posted task, so both the conversion and the fail callback
     * happen on the UI thread. A null fail callback drops the error.
     */
    private void notifyFailure(final VolleyError e, final ResultCallback fail) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (fail != null) {
                    fail.onFail(Result.fromError(e));
                }
            }
        };
        ThreadUtils.runInUiThread(runnable);
    }

    /**
     * Static forwarder to handleUnbound, called from the Wx listener in loginThenFetch after a
     * successful login.
     */
    public static void continueLogin(CoinManager manager, String trackId, String traceId, SuccessCallback<Result> success, ResultCallback failure) {
        manager.handleUnbound(trackId, traceId, success, failure);
    }

    /**
     * Static forwarder to notifyFailure, used by the login listeners when a login fails.
     */
    public static void reportFailure(CoinManager manager, VolleyError volleyError, ResultCallback fail) {
        manager.notifyFailure(volleyError, fail);
    }

    /**
     * Static forwarder to handleBindingResult, used after a successful Wx or Ali login in
     * fetchWithLogin.
     */
    public static void retryFetch(CoinManager manager, int resourceType, String param1, String param2, SuccessCallback<Result> result, ResultCallback fail) {
        manager.handleBindingResult(resourceType, param1, param2, result, fail);
    }

    /**
     * Uses raw types, so the compiler does not check that object matches the type the success
     * callback expects; the caller must make sure it does.
     */
    public static void deliverObject(CoinManager coinManager, Object object, ResultCallback resultCallback, SuccessCallback successCallback) {
        coinManager.deliverResult(object, resultCallback, successCallback);
    }
}
