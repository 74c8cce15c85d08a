package com.jalmeza.android.parent2c.bean;

/**
 * One uploaded image: the storage key to send back to the server and its public url.
 */
@SuppressWarnings("all")
public class ImageUploadResult extends Base {

    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
