package com.jalmeza.android.parent2c.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jalmeza.android.parent2c.common.AppConfig;
import com.jalmeza.android.parent2c.common.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Server address and the header / form maps handed to ApiService.
 *
 * <p>Server: {@link #getBaseUrl()} is {@value #DEFAULT_BASE_URL} unless the system property
 * {@value #SERVER_PROPERTY} names another base (for example http://127.0.0.1:8765/).
 * NetworkUtils sends requests for the default host to that base too.
 *
 * <p>Every response is a BaseBean envelope: {"ret_code": int, "ret_msg": String, "result": ...}.
 * ret_code 200 is success; 401 (also as a bare HTTP status) means the access token is missing or
 * expired (ResponeCallBack then refreshes it and asks for the request again); any other code is a
 * failure, and codes above 100000 carry a message meant for the user.
 *
 * <p>Header: "Authorization: Bearer &lt;token&gt;", with the user's access token
 * ({@link #getAccessTokenMap()}) or the app's client token ({@link #getClientTokenHeaderMap()};
 * {@link #getAccessTokenMapForGuest()} picks the first when logged in, else the second). Both
 * tokens come from POST v1/common/login, form fields (client_id and client_secret are
 * AppConfig.CLIENT_ID and AppConfig.CLIENT_SECRET):
 * <ul>
 * <li>grant_type=client_credentials, client_id, client_secret: client token;</li>
 * <li>grant_type=password, client_id, client_secret and, added by the caller, cellphone with
 * code (SMS), password, or wechat_auth_code: access and refresh token of the user;</li>
 * <li>grant_type=refresh_token, client_id, client_secret, refresh_token: new access token.</li>
 * </ul>
 * The result is a TokenResult {access_token, refresh_token, user_id, action}.
 *
 * <p>Every request also carries the User-Agent built by {@link #getUserAgent(Context)} once
 * SplashActivity has stored it.
 */
public class HttpConfig {

    public static final String DEFAULT_BASE_URL = "https://app-api.example/";
    public static final String SERVER_PROPERTY = "parent2c.server";
    /** Host of the app's web pages (agreements, feedback, reports); see getWebUrl. */
    public static final String WEB_HOST = "web-view.example";

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String FIELD_GRANT_TYPE = "grant_type";
    public static final String FIELD_CLIENT_ID = "client_id";
    public static final String FIELD_CLIENT_SECRET = "client_secret";
    public static final String FIELD_REFRESH_TOKEN = "refresh_token";
    public static final String GRANT_REFRESH_TOKEN = "refresh_token";

    /**
     * Grant types of the token request.
     */
    public enum HttpEnum {
        CREDENTIALS("client_credentials"),
        PASSWORD("password");

        private final String grantType;

        HttpEnum(String grantType) {
            this.grantType = grantType;
        }

        public String getGrantType() {
            return grantType;
        }
    }

    /**
     * The server every ApiService call goes to, always ending with "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The address a page of the app's web host (http or https://{@value #WEB_HOST}/PATH) is loaded
     * from: unchanged on the default server; when {@value #SERVER_PROPERTY} names another server,
     * that server's web/PATH, where it serves the web host's pages. Other URLs are returned as
     * they are.
     */
    public static String getWebUrl(String url) {
        if (url == null || DEFAULT_BASE_URL.equals(getBaseUrl())) {
            return url;
        }
        String trimmed = url.trim();
        for (String scheme : new String[]{"http://", "https://"}) {
            String prefix = scheme + WEB_HOST + "/";
            if (trimmed.regionMatches(true, 0, prefix, 0, prefix.length())) {
                return getBaseUrl() + "web/" + trimmed.substring(prefix.length());
            }
        }
        return url;
    }

    /**
     * A new, empty and mutable map; callers fill it as header, query or form map.
     */
    public static Map<String, String> getEmptyToken() {
        return new HashMap<>();
    }

    /**
     * A new, empty and mutable query / form map.
     */
    public static Map<String, String> getHttpMap() {
        return new HashMap<>();
    }

    /**
     * Header map with the logged-in user's access token; empty when nobody is logged in.
     */
    public static Map<String, String> getAccessTokenMap() {
        Map<String, String> headers = getEmptyToken();
        putAuthorization(headers, AppContext.getInstance().getAccessToken());
        return headers;
    }

    /**
     * The access-token header when logged in, otherwise the client-token header.
     */
    public static Map<String, String> getAccessTokenMapForGuest() {
        if (AppContext.getInstance().isLogined()) {
            return getAccessTokenMap();
        }
        return getClientTokenHeaderMap();
    }

    /**
     * Header map with the cached client token; empty before the first client-token request.
     */
    public static Map<String, String> getClientTokenHeaderMap() {
        Map<String, String> headers = getEmptyToken();
        putAuthorization(headers, AppContext.getInstance().getClientToken());
        return headers;
    }

    /**
     * Form map of a token request with the given grant type.
     */
    public static Map<String, String> getClientToken(HttpEnum type) {
        Map<String, String> fields = getEmptyToken();
        fields.put(FIELD_GRANT_TYPE, type.getGrantType());
        fields.put(FIELD_CLIENT_ID, AppConfig.CLIENT_ID);
        fields.put(FIELD_CLIENT_SECRET, AppConfig.CLIENT_SECRET);
        return fields;
    }

    /**
     * Form map that trades the cached refresh token for a new access token.
     */
    public static Map<String, String> getRefreshTokenMap() {
        Map<String, String> fields = getEmptyToken();
        fields.put(FIELD_GRANT_TYPE, GRANT_REFRESH_TOKEN);
        fields.put(FIELD_CLIENT_ID, AppConfig.CLIENT_ID);
        fields.put(FIELD_CLIENT_SECRET, AppConfig.CLIENT_SECRET);
        fields.put(FIELD_REFRESH_TOKEN, AppContext.getInstance().getRefreshToken());
        return fields;
    }

    /**
     * User-Agent of the app, e.g. "parent2c/1.0.0 (Android 9; Pixel 3)".
     */
    public static String getUserAgent(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "parent2c/" + (version == null ? "" : version)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    private static void putAuthorization(Map<String, String> headers, String token) {
        // AppContext keeps both tokens with the "Bearer " prefix already on them.
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_AUTHORIZATION, token);
        }
    }
}
