package com.jalmeza.android.parent2c.network;

import android.text.TextUtils;

import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.JSONUtil;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the BaseBean envelope of an ApiService call into the app's hooks:
 * <ul>
 * <li>ret_code 200: onSuccess(bean);</li>
 * <li>ret_code (or HTTP status) 401: the access token is refreshed with the refresh token, then
 * onRetrieveRequest(false) asks the caller to send the request again; if the refresh token is
 * missing or refused, the tokens are cleared and onRetrieveRequest(true) is called;</li>
 * <li>401 to a guest (no access token) whose request went out with no client token, or with an
 * older one: the client token is fetched if the app has none, then onRetrieveRequest(false);</li>
 * <li>any other code: onFailure(code, message); with showMessage, messages of codes above
 * JSONUtil.RET_CODE_CANSHOW are shown as a toast;</li>
 * <li>no response or an unreadable one: onError(e).</li>
 * </ul>
 * onAfter runs once for each answer, before the outcome's hook (onSuccess, onFailure, onError,
 * onRetrieveRequest): callers end their loading state there (hide the loading view, stop the
 * refresh spinner) and the outcome then shows what it must (an empty or error view, a new
 * request's spinner).
 */
public abstract class ResponeCallBack<T> implements Callback<BaseBean<T>> {

    private static final String TAG = "ResponeCallBack";
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 401;
    /** Refreshes in a row without a successful request before the session counts as dead. */
    private static final int MAX_REFRESH_TIMES = 3;
    private static int sRefreshTimes;
    /** Guest requests sent again after a 401, by path, until one succeeds (main thread only). */
    private static final Map<String, Integer> sGuestRetries = new HashMap<>();
    /** Requests waiting on the refresh in flight, null while none is (main thread only). */
    private static List<ResponeCallBack<?>> sRefreshWaiters;

    private final boolean showMessage;
    /** Set on the callback of the refresh request itself, which must not refresh again. */
    private boolean isTokenRequest;

    public ResponeCallBack() {
        this(true);
    }

    /**
     * @param showMessage false for background requests whose failures the user should not see
     */
    public ResponeCallBack(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        BaseBean<T> body = response.body();
        int code = body != null ? body.getRet_code() : response.code();
        if (body != null && code == CODE_SUCCESS) {
            if (!isTokenRequest) {
                sRefreshTimes = 0;
                sGuestRetries.remove(call.request().url().encodedPath());
            }
            onAfter();
            onSuccess(body);
        } else if (code == CODE_TOKEN_INVALID && !isTokenRequest) {
            refreshTokenAndRetrieve(call);
        } else {
            onAfter();
            onFailure(code, body != null ? body.getRet_msg() : response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        onAfter();
        onError(t instanceof Exception ? (Exception) t : new Exception(t));
    }

    public void onSuccess(BaseBean<T> resultBaseBean) {
    }

    public void onFailure(int code, String message) {
        GLogger.eSuper(TAG, "onFailure code: " + code + " message: " + message);
        if (showMessage && code > JSONUtil.RET_CODE_CANSHOW) {
            ToastUtils.showToast(message);
        }
    }

    public void onError(Exception e) {
        GLogger.eSuper(TAG, "onError " + e);
    }

    public void onAfter() {
    }

    /**
     * Called after a 401 once the token question is settled.
     *
     * @param refreshTokenIsDead true: no valid session is left and the user has to log in again;
     *                           false: a valid access token is stored, send the request again
     */
    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
        GLogger.dSuper(TAG, "onRetrieveRequest refreshTokenIsDead: " + refreshTokenIsDead);
    }

    private void refreshTokenAndRetrieve(Call<BaseBean<T>> call) {
        AppContext app = AppContext.getInstance();
        String sentToken = call.request().header(HttpConfig.HEADER_AUTHORIZATION);
        String currentToken = app.getAccessToken();
        // The token was renewed while this request was on its way: only send it again.
        if (!TextUtils.isEmpty(currentToken) && !TextUtils.equals(sentToken, currentToken)) {
            onAfter();
            onRetrieveRequest(false);
            return;
        }
        // A guest's request went out before the app held a client token, or with an older one.
        // Each path is sent again a few times at most until it succeeds: a guest asking for a
        // user's data keeps getting 401 and then counts as logged out, as below.
        String clientToken = app.getClientToken();
        String path = call.request().url().encodedPath();
        Integer guestRetries = sGuestRetries.get(path);
        if (TextUtils.isEmpty(currentToken) && (guestRetries == null || guestRetries < MAX_REFRESH_TIMES)
                && (TextUtils.isEmpty(sentToken) || !TextUtils.equals(sentToken, clientToken))) {
            sGuestRetries.put(path, guestRetries == null ? 1 : guestRetries + 1);
            if (!TextUtils.isEmpty(clientToken)) {
                onAfter();
                onRetrieveRequest(false);
            } else {
                retrieveWithNewClientToken();
            }
            return;
        }
        // A refresh is already on its way: wait for it instead of starting another.
        if (sRefreshWaiters != null) {
            sRefreshWaiters.add(this);
            return;
        }
        if (TextUtils.isEmpty(app.getRefreshToken()) || sRefreshTimes >= MAX_REFRESH_TIMES) {
            sRefreshTimes = 0;
            app.clearRefrshToken();
            onAfter();
            onRetrieveRequest(true);
            return;
        }
        sRefreshTimes++;
        sRefreshWaiters = new ArrayList<>();
        sRefreshWaiters.add(this);
        ResponeCallBack<TokenResult> refreshCallBack = new ResponeCallBack<TokenResult>(false) {
            @Override
            public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                TokenResult token = resultBaseBean.getResult();
                boolean dead = token == null || TextUtils.isEmpty(token.getAccess_token());
                if (dead) {
                    AppContext.getInstance().clearRefrshToken();
                } else {
                    AppContext.getInstance().saveAccessToken(token);
                    // A response without a new refresh token leaves the stored one in use.
                    if (!TextUtils.isEmpty(token.getRefresh_token())) {
                        AppContext.getInstance().saveCacheObject(token, "refresh_token");
                    }
                }
                for (ResponeCallBack<?> request : takeRefreshWaiters()) {
                    request.onAfter();
                    request.onRetrieveRequest(dead);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                boolean dead = code == CODE_TOKEN_INVALID;
                if (dead) {
                    AppContext.getInstance().clearRefrshToken();
                }
                for (ResponeCallBack<?> request : takeRefreshWaiters()) {
                    request.onAfter();
                    if (dead) {
                        request.onRetrieveRequest(true);
                    } else {
                        request.onFailure(code, message);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                for (ResponeCallBack<?> request : takeRefreshWaiters()) {
                    request.onAfter();
                    request.onError(e);
                }
            }
        };
        refreshCallBack.isTokenRequest = true;
        CommonService.getInstance().refreshAccessToken(refreshCallBack);
    }

    /** Hands over the requests that waited on the refresh, which is no longer in flight. */
    private static List<ResponeCallBack<?>> takeRefreshWaiters() {
        List<ResponeCallBack<?>> waiters = sRefreshWaiters;
        sRefreshWaiters = null;
        return waiters;
    }

    /** Gets the app's client token, then asks the caller to send the request again. */
    private void retrieveWithNewClientToken() {
        AppContext.getInstance().refreshClienttToken(new CommonStatusListener<TokenResult>() {
            @Override
            public void onSuccess(TokenResult token) {
                onAfter();
                onRetrieveRequest(false);
            }

            @Override
            public void onError(Exception e) {
                onAfter();
                ResponeCallBack.this.onError(e);
            }

            @Override
            public void onFailure(int code, String message) {
                onAfter();
                onRetrieveRequest(true);
            }
        });
    }
}
