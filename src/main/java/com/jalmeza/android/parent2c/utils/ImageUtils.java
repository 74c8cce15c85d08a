package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageUtils {

    /**
     * Adds the image file to the system gallery under the given title, then asks the media
     * scanner to index the file itself. Nothing happens when the file is missing.
     */
    public static void galleryAddPic(Context context, String path, String fileName) {
        File file = new File(path);
        if (!file.isFile()) {
            GLogger.eSuper("ImageUtils", "galleryAddPic: no file at " + path);
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            GLogger.eSuper("ImageUtils", "galleryAddPic: " + e.getMessage());
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
