package cn.samuelnotes.takephoto_lib.uitl;

import cn.samuelnotes.takephoto_lib.app.TakePhoto;

/**
 * Sets up a TakePhoto for one request and starts it.
 */
public class CustomHelper {

    private final TakePhoto takePhoto;

    private CustomHelper(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    public static CustomHelper of(TakePhoto takePhoto) {
        return new CustomHelper(takePhoto);
    }

    /**
     * Takes a photo with the camera. crop is accepted for the callers' sake; TakePhotoImpl has no
     * crop step and returns the whole photo.
     */
    public void takePhoto(boolean compress, boolean crop) {
        takePhoto.onEnableCompress(compress);
        takePhoto.onPickFromCapture();
    }

    /**
     * Picks up to limit pictures: one from the gallery app (fromGallery) or the document picker,
     * several through the document picker. crop as in takePhoto.
     */
    public void selectPhoto(boolean compress, boolean crop, int limit, boolean fromGallery) {
        takePhoto.onEnableCompress(compress);
        if (limit > 1) {
            takePhoto.onPickMultiple(limit);
        } else if (fromGallery) {
            takePhoto.onPickFromGallery();
        } else {
            takePhoto.onPickFromDocuments();
        }
    }
}
