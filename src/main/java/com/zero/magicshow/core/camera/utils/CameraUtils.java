/*
 * Picks camera sizes from the supported lists of the old android.hardware.Camera API. Both methods
 * scan linearly from the first entry and return null for a null camera.
 */
package com.zero.magicshow.core.camera.utils;

import android.hardware.Camera;

import java.util.List;

public class CameraUtils {

    /**
     * 获取当前摄像头支持的最大的照片尺寸
     */
    public static Camera.Size getLargePictureSize(Camera mCamera){
        Camera.Size size = null;
        if(mCamera != null){
            List<Camera.Size> sizes = mCamera.getParameters().getSupportedPictureSizes();
            size = sizes.get(0);
            for (int i = 1; i < sizes.size(); i++) {
                float p = (float)sizes.get(i).height / sizes.get(i).width;
                // Only sizes wider than the current pick with height/width strictly between 0.5
                // and 0.6 replace it, e.g. 1920x1080 gives 0.5625; the first entry is kept even if
                // its ratio is outside that range.
                if(size.width < sizes.get(i).width && p < 0.6F && p > 0.5F){
                    size = sizes.get(i);
                }
            }
        }
        return size;
    }

    /**
     * 获取最大预览尺寸
     */
    public static Camera.Size getLargePreviewSize(Camera mCamera){
        Camera.Size size = null;
        if(mCamera != null){
            List<Camera.Size> sizes = mCamera.getParameters().getSupportedPreviewSizes();
            size = sizes.get(0);
            for (int i = 1; i < sizes.size(); i++) {
                // Strictly wider sizes replace the pick, so among equal widths the earliest listed
                // wins.
                if(size.width < sizes.get(i).width){
                    size = sizes.get(i);
                }
            }
        }
        return size;
    }
}
