/*
 * Describes one gallery item through its ids, time, source, url, compressed path, cover fields and
 * numeric type. The accessors store and return values unchanged. The four constants name type
 * codes 1 to 4, but setType accepts any int.
 */
package com.jalmeza.android.parent2c.bean.gallery;

import com.jalmeza.android.parent2c.bean.Base;

public class GalleryItemBean extends Base {
    /**
     * Codes 1 through 4 in declaration order; compare getType() against these rather than against
     * bare numbers.
     */
    public static final int GALLERY_ITEM_TYPE_TXT = 1;
    public static final int GALLERY_ITEM_TYPE_IMG = 2;
    public static final int GALLERY_ITEM_TYPE_RADIO = 3;
    public static final int GALLERY_ITEM_TYPE_VIDEO = 4;
    private String add_time;
    private String resource_id;
    private String source;
    private String url;
    private String compresspath;
    private String user_resource_id;
    private String cover;
    private String cover_url;
    /**
     * Defaults to 0, which matches none of the four constants, so an unset item has no known type.
     */
    private int type;

    public String getUser_resource_id() {
        return user_resource_id;
    }

    public void setUser_resource_id(String user_resource_id) {
        this.user_resource_id = user_resource_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints six of the nine fields and leaves out type, cover and cover_url, so two items that
     * differ only in those print alike.
     */
    @Override
    public String toString() {
        return "GalleryItemBean{" +
                "user_resource_id='" + user_resource_id + '\'' +
                ", source='" + source + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", add_time='" + add_time + '\'' +
                ", url='" + url + '\'' +
                ", compresspath='" + compresspath + '\'' +
                '}';
    }

    public String getCompresspath() {
        return compresspath;
    }

    public void setCompresspath(String compresspath) {
        this.compresspath = compresspath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
