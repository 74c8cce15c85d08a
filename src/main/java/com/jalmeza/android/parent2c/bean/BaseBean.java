package com.jalmeza.android.parent2c.bean;

/**
 * Envelope of every server response: {"ret_code": 200, "ret_msg": "...", "result": ...}
 * (the same keys JSONUtil reads). ResponeCallBack reads the code and message; callers read only
 * the result.
 */
@SuppressWarnings("all")
public class BaseBean<T> extends Base {

    private int ret_code;
    private String ret_msg;
    private T result;

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "ret_code=" + ret_code +
                ", ret_msg='" + ret_msg + '\'' +
                ", result=" + result +
                '}';
    }
}
