package com.jalmeza.android.parent2c.network;

/**
 * The app-side name of the magicshow result listener: onError, onFailure(statusCode, msg) and
 * onSuccess(data). It adds nothing, so one listener can be handed to either side.
 */
public interface CommonStatusListener<T> extends com.zero.magicshow.common.utils.CommonStatusListener<T> {
}
