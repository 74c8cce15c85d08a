/*
 * Describes one tile in an image picker grid: either an image tile with a Uri, or a camera or
 * picker tile with no Uri. The type is fixed at construction and drives the isImageTile,
 * isCameraTile and isPickerTile checks and toString. Tiles travel between components as
 * Parcelables. writeToParcel writes checked, then the Uri, then the type, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.zero.magicshow.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImagePickerTile implements Parcelable {

    public static final int IMAGE = 1;
    public static final int CAMERA = 2;
    public static final int PICKER = 3;
    @TileType
    protected final int tileType;
    /**
     * The only state that can change after construction; in the parcel it is stored as one byte, 1
     * for true and 0 for false.
     */
    public boolean checked = false;
    @Nullable
    public final Uri imageUri;

    public ImagePickerTile(@NonNull Uri imageUri) {
        this(imageUri, IMAGE);
    }

    /**
     * Passes a null Uri, so getImageUri returns null for camera and picker tiles.
     */
    public ImagePickerTile(@SpecialTileType int specialTileType) {
        this((Uri) null, specialTileType);
    }

    protected ImagePickerTile(@Nullable Uri imageUri, @TileType int tileType) {
        this.imageUri = imageUri;
        this.tileType = tileType;
    }

    /**
     * Returns the image uri
     */
    @Nullable
    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Returns the {@link TileType tile type}
     */
    @TileType
    public int getTileType() {
        return tileType;
    }

    /**
     * Returns {@code true} if the tile is an image tile
     *
     * @see #getImageUri()
     */
    public boolean isImageTile() {
        return tileType == IMAGE;
    }

    /**
     * Returns {@code true} if the tile is a camera tile
     *
     * @see #isImageTile()
     */
    public boolean isCameraTile() {
        return tileType == CAMERA;
    }

    /**
     * Returns {@code true} if the tile is a picker tile
     *
     * @see #isImageTile()
     */
    public boolean isPickerTile() {
        return tileType == PICKER;
    }

    @Override
    public String toString() {
        // Any tileType outside the three constants prints "Invalid item".
        return isImageTile()
                ? "ImageTile: " + imageUri
                : isCameraTile()
                ? "CameraTile"
                : isPickerTile()
                ? "PickerTile"
                : "Invalid item";
    }

    @IntDef({IMAGE, CAMERA, PICKER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TileType {
    }

    /**
     * Leaves out IMAGE, so lint rejects building an image tile through the int constructor, which
     * has no Uri.
     */
    @IntDef({CAMERA, PICKER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpecialTileType {
    }

    public static final Parcelable.Creator<ImagePickerTile> CREATOR = new Parcelable.Creator<ImagePickerTile>() {
        @Override
        public ImagePickerTile createFromParcel(Parcel source) {
            return new ImagePickerTile(source);
        }

        @Override
        public ImagePickerTile[] newArray(int size) {
            return new ImagePickerTile[size];
        }
    };

    protected ImagePickerTile(Parcel in) {
        this.checked = in.readByte() != 0;
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.tileType = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.imageUri, flags);
        dest.writeInt(this.tileType);
    }
}
