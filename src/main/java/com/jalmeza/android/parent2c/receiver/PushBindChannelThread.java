/*
 * Sends the push device token to the backend so the account can be bound to this device. The token
 * is fixed in the constructor; run builds the request body with the token and a fixed channel,
 * adds the access-token map from HttpConfig, and queues the pushDeviceSetUp call through Retrofit.
 * The result arrives later in the callback, where success and failure are only logged.
 */
package com.jalmeza.android.parent2c.receiver;

import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Each instance is started once to bind the token it was built with.
 */
public class PushBindChannelThread extends Thread{

    private String device_token;

    public PushBindChannelThread(String device_token) {
        this.device_token = device_token;
    }

    @Override
    public void run() {
      bind(device_token);
    }

    private void bind(String device_token){
        Map<String,String> map = new HashMap<String,String>();
        // String concatenation turns a null token into the text "null" rather than leaving the
        // field out.
        map.put("device_token",""+device_token);

        // Fixed channel value sent with every bind request.
        map.put("channel","451002");
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<String>> baseBeanCall = userInfoService.pushDeviceSetUp(HttpConfig.getAccessTokenMap(),map);

        // enqueue returns at once, so run ends before the response arrives; the callbacks run
        // later, outside this thread.
        baseBeanCall.enqueue(new ResponeCallBack<String>(false) {
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                GLogger.dSuper("bind","success"+resultBaseBean.getResult()+" t: "+device_token);

            }

            @Override
            public void onFailure(int code, String message) {
                // The base callback's failure handling runs first, then the code and message are
                // logged.
                super.onFailure(code, message);
                GLogger.dSuper("bind","failure code-> "+code+"  message-> "+message);
            }
        });
    }

}
