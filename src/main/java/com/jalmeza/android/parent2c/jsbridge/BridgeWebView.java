package com.jalmeza.android.parent2c.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalmeza.android.parent2c.network.HttpConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a small JS bridge. Once a page has loaded, it gets
 * window.WebViewJavascriptBridge.callHandler(name, data, callback) (and send(data, callback), which
 * goes to the default handler). Each call runs the handler registered under that name on the UI
 * thread; what the handler passes to its CallBackFunction is handed to the page's callback.
 */
public class BridgeWebView extends WebView {
    private static final String JS_INTERFACE = "AndroidJsBridge";

    /**
     * Page side of the bridge: callbacks are kept by id until Java answers them. The
     * WebViewJavascriptBridgeReady event tells page scripts that the bridge exists.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "function call(name,data,callback){var id='';"
            + "if(typeof callback==='function'){id='cb_'+(++uid);callbacks[id]=callback;}"
            + "if(data===undefined||data===null){data='';}"
            + "else if(typeof data!=='string'){data=JSON.stringify(data);}"
            + "window." + JS_INTERFACE + ".send(name||'',data,id);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:call,"
            + "send:function(data,callback){call('',data,callback);},"
            + "_handleResponse:function(id,data){var callback=callbacks[id];"
            + "if(callback){delete callbacks[id];callback(data);}}};"
            + "var event=document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(event);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Pages of the app's web host load from the server the app is set to (HttpConfig.getWebUrl).
     */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(HttpConfig.getWebUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(HttpConfig.getWebUrl(url), additionalHttpHeaders);
    }

    /**
     * A later registration under the same name replaces the earlier handler.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Takes the calls whose name has no registered handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Installs the page side; BridgeWebViewClient calls this when a page has finished loading.
     */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                final String script = "window.WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(responseData == null ? "" : responseData) + ");";
                // Handlers may answer later, from another thread; the WebView is only touched on the UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        });
    }

    /**
     * Called by the page on a JavaBridge thread; the work moves to the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
