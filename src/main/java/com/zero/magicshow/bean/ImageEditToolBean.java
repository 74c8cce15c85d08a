/*
 * Mutable holder for one image's edit state: the picked tile, a beauty level, a filter type and a
 * list of sticker views. Each field is set and read on its own through its accessor, and none of
 * them is validated. Object fields stay null and beautyLevel stays 0 until they are set. toString
 * prints all four fields, so the list prints through each view's own toString.
 */
package com.zero.magicshow.bean;

import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.sticker.MyHighlightView;

import java.util.List;

public class ImageEditToolBean {
    private ImagePickerTile imagePickerTile;
    /**
     * Plain int with no range check here; callers decide which levels are valid.
     */
    private int beautyLevel;
    private MagicFilterType magicFilterType;
    private List<MyHighlightView>myHighlightViews;

    public ImagePickerTile getImagePickerTile() {
        return imagePickerTile;
    }

    public void setImagePickerTile(ImagePickerTile imagePickerTile) {
        this.imagePickerTile = imagePickerTile;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public MagicFilterType getMagicFilterType() {
        return magicFilterType;
    }

    public void setMagicFilterType(MagicFilterType magicFilterType) {
        this.magicFilterType = magicFilterType;
    }

    public List<MyHighlightView> getMyHighlightViews() {
        return myHighlightViews;
    }

    public void setMyHighlightViews(List<MyHighlightView> myHighlightViews) {
        this.myHighlightViews = myHighlightViews;
    }

    @Override
    public String toString() {
        return "ImageEditToolBean{" +
                "imagePickerTile=" + imagePickerTile +
                ", beautyLevel=" + beautyLevel +
                ", magicFilterType=" + magicFilterType +
                ", myHighlightViews=" + myHighlightViews +
                '}';
    }
}
