package com.zero.magicshow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One result image (its original and compressed file paths and resource type), or a holder of
 * several in reslist. It travels in Intents, so it is Parcelable; reslist is parcelled too.
 */
public class ImageBean implements Parcelable {
    private String res_type;
    private String originPath;
    private String compressPath;
    private List<ImageBean> reslist;

    public ImageBean() {
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public List<ImageBean> getReslist() {
        return reslist;
    }

    public void setReslist(List<ImageBean> reslist) {
        this.reslist = reslist;
    }

    @Override
    public String toString() {
        return "ImageBean{" +
                "res_type='" + res_type + '\'' +
                ", originPath='" + originPath + '\'' +
                ", compressPath='" + compressPath + '\'' +
                ", reslist=" + reslist +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(res_type);
        dest.writeString(originPath);
        dest.writeString(compressPath);
        // A flag first, so a null list comes back as null rather than as an empty list.
        dest.writeInt(reslist == null ? 0 : 1);
        if (reslist != null) {
            dest.writeTypedList(reslist);
        }
    }

    protected ImageBean(Parcel in) {
        res_type = in.readString();
        originPath = in.readString();
        compressPath = in.readString();
        if (in.readInt() == 1) {
            reslist = new ArrayList<>();
            in.readTypedList(reslist, CREATOR);
        }
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
