/*
 * Generic callback that reports an exception, a failure with a status code and message, or success
 * with typed data.
 */
package com.zero.magicshow.common.utils;

public interface CommonStatusListener<T> {
    void onError(Exception e);
    void onFailure(int statusCode ,String msg);
    void onSuccess(T data);
}
