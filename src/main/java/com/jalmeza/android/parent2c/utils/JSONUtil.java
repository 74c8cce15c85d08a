/*
 * Parses server JSON replies made of a code, a result and a message, and routes them to success or
 * failure callbacks. A code of 200 means success. Any other code goes to failure with the message,
 * including a missing code, which optInt reads as 0. The message is also shown as a toast when the
 * code exceeds RET_CODE_CANSHOW. Both parsers reject a null listener or empty text before parsing
 * and let JSON errors propagate to the caller.
 */
package com.jalmeza.android.parent2c.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {
    public static  final  String FIELD_CODE  =  "ret_code";
    public static  final  String FIELD_DATA  =  "result";
    public static  final  String FIELD_MESSAGE  =  "ret_msg";

    /**
     * Threshold for toasting failure messages: code 100001 is toasted, while 100000 and below are
     * not.
     */
    public static final int RET_CODE_CANSHOW  =100000;

    public  interface  OptResultListener{
        void success(String data );
        void failure(int code,String message);
    }

    public interface OnRespResultListener<T>{
        void success(T resultData) throws  Exception;
        void failure(int code,String message);
    }

    public static void isOptSuccess(String resps,OptResultListener optResultListener) throws  Exception{
        if (optResultListener == null ){
            throw new IllegalArgumentException("optResultListener is null ");
        }
        if (TextUtils.isEmpty(resps)){
            throw  new IllegalArgumentException("resps is null ");
        }
        GLogger.vSuper("isOptSuccess","resps: "+resps);
        JSONObject jsonObject = new JSONObject(resps);
        int ret_code = jsonObject.optInt(FIELD_CODE);
        if(ret_code ==  200){
            // On success the result is handed over as text; an object result is reserialized
            // through toString.
            Object o = jsonObject.optJSONObject(FIELD_DATA);
            if(o instanceof JSONObject){
                optResultListener.success(jsonObject.getJSONObject(FIELD_DATA).toString());
            }else if(o instanceof JSONArray){
                optResultListener.success(jsonObject.getJSONArray(FIELD_DATA).toString());
            }else{
                // getString throws JSONException when result is absent, so a 200 reply without it
                // ends in an exception rather than a callback.
                optResultListener.success(jsonObject.getString(FIELD_DATA));
            }
        }else{
            // getString throws if ret_msg is missing, so a failing reply without a message raises
            // JSONException instead of reaching failure.
            String message = jsonObject.getString(FIELD_MESSAGE);
            if(ret_code > RET_CODE_CANSHOW)
                ToastUtils.showToast(message);
            optResultListener.failure(ret_code,message);
        }

    }


    public static void respResultParse(String resps,final OnRespResultListener onRespResultListener) throws  Exception{
        if (onRespResultListener == null ){
            throw new IllegalArgumentException("onRespResultListener is null ");
        }
        if (TextUtils.isEmpty(resps)){
            throw  new IllegalArgumentException("resps is null ");
        }
        GLogger.eSuper("isOptSuccess","resps: "+resps);
        JSONObject jsonObject = new JSONObject(resps);
        int ret_code = jsonObject.optInt(FIELD_CODE);
        if(ret_code ==  200){
            // Unlike isOptSuccess, the whole reply object, not just result, goes to success; the
            // listener is raw, so T is not checked.
            onRespResultListener.success(jsonObject);
        }else{
            String message = jsonObject.getString(FIELD_MESSAGE);
            if(ret_code > RET_CODE_CANSHOW)
                ToastUtils.showToast(message);
            onRespResultListener.failure(ret_code,message);
        }
    }

}
