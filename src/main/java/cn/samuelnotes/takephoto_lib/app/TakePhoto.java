package cn.samuelnotes.takephoto_lib.app;

import android.content.Intent;
import android.os.Bundle;

import cn.samuelnotes.takephoto_lib.model.TResult;

/**
 * Takes a photo or picks pictures through the system's camera and gallery apps; the outcome
 * arrives at the TakeResultListener. The host activity forwards onCreate, onSaveInstanceState
 * and onActivityResult.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Whether later results also carry a smaller JPEG copy as their compress path.
     */
    void onEnableCompress(boolean enable);

    void onPickFromCapture();

    void onPickFromGallery();

    void onPickFromDocuments();

    void onPickMultiple(int limit);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
