/*
 * onCreate reads the three extras, then either checks the permissions and starts the capture, or
 * goes to the gallery picker. Every failure along the capture path, such as a missing camera app,
 * a refused permission or a gallery row that cannot be created, falls back to the picker.
 * outputUri is the one piece of state shared between starting the capture and handling its result,
 * so it is saved across recreation. Both results open the editor on success and finish this screen
 * whatever the outcome.
 */
package com.zero.magicshow.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.common.base.BaseActivity;
import com.zero.magicshow.common.utils.BaseUtil;

import java.util.ArrayList;

/**
 * Takes one photo with the device's camera app, or picks one from the gallery where there is no
 * camera (or the camera permission is refused), and hands it to the image editor with the three
 * extras this screen was opened with, as GalleryActivity does. The editor posts the result
 * through MagicMgr. The photo is written to a new gallery row, so no file Uri is exposed to the
 * camera app; the row is deleted again when the capture is cancelled.
 */
public class CameraActivity extends BaseActivity {

    private static final String TAG = "CameraActivity";
    /**
     * These request codes tell the two activity results apart. onActivityResult ignores any other
     * code.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    private static final int REQUEST_PERMISSIONS = 3;
    private static final String KEY_OUTPUT_URI = "output_uri";
    /**
     * Both permissions must be granted before the capture starts; if any is missing, the flow ends
     * up in the gallery picker instead.
     */
    private static final String[] CAPTURE_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These three values are passed unchanged to openImageEditor.
     */
    private int openType;
    private int optType;
    private int optFlag;
    /**
     * This is the gallery row the camera app writes into. It is null before startCapture and after
     * deleteCaptureRow.
     */
    private Uri outputUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults apply when the caller did not set an extra.
        openType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPEN_TYPE, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA);
        optType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_TYPE, MagicMgr.MAGICMGR_OPT_TYPE_SET);
        optFlag = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_FLAG, MagicMgr.MAGICMGR_OPT_FLAG_DEFAULT);
        // When recreated, the camera, picker or permission request started before is still
        // pending and answers through onActivityResult or onRequestPermissionsResult.
        if (savedInstanceState != null) {
            // The row's Uri is restored so that a capture which finishes after recreation can
            // still be opened, or deleted if it was cancelled.
            outputUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            return;
        }
        if (hasCamera()) {
            requestCapture();
        } else {
            pickFromGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUTPUT_URI, outputUri);
    }

    private boolean hasCamera() {
        PackageManager pm = getPackageManager();
        // Both checks are needed: a device with a camera but no app that handles
        // ACTION_IMAGE_CAPTURE goes straight to the gallery.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(pm) != null;
    }

    private void requestCapture() {
        ArrayList<String> missing = new ArrayList<>();
        // Only the permissions not yet granted are requested. For example, if camera is granted
        // but storage is not, the request array holds just one entry.
        for (String permission : CAPTURE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            startCapture();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty grantResults, which happens when the request is interrupted, starts as false.
        // So an empty answer and any single denial both lead to the picker.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startCapture();
        } else {
            pickFromGallery();
        }
    }

    private void startCapture() {
        ContentValues values = new ContentValues();
        // A random title gives each capture its own row name.
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + BaseUtil.getRandomStr());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // The insert can either return null or throw. Both cases are handled below by falling
            // back to the picker.
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "startCapture: no gallery row", e);
            outputUri = null;
        }
        if (outputUri == null) {
            pickFromGallery();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // These grants let the camera app write into this app's row through the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void pickFromGallery() {
        // ACTION_PICK on the image collection is tried first. If nothing handles it, a generic
        // openable image chooser is used.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            // With neither intent resolvable, the screen closes without opening the editor.
            Toast.makeText(this, "No camera or gallery app", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // The capture result's data Intent is ignored, because the photo is already in
            // outputUri.
            if (resultCode == RESULT_OK && outputUri != null) {
                openEditor(outputUri);
            } else {
                // A cancelled or failed capture leaves an empty row, so it is removed here.
                deleteCaptureRow();
            }
            finish();
        } else if (requestCode == REQUEST_PICK) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                openEditor(data.getData());
            }
            // A cancelled pick, or one that returns no Uri, simply closes the screen.
            finish();
        }
    }

    private void deleteCaptureRow() {
        if (outputUri == null) {
            return;
        }
        try {
            // Delete errors are only logged. outputUri is cleared anyway, so a second call does
            // nothing.
            getContentResolver().delete(outputUri, null, null);
        } catch (RuntimeException e) {
            Log.e(TAG, "deleteCaptureRow", e);
        }
        outputUri = null;
    }

    private void openEditor(Uri imageUri) {
        ArrayList<ImagePickerTile> tiles = new ArrayList<>();
        // The editor always receives a one-tile list.
        tiles.add(new ImagePickerTile(imageUri));
        MagicMgr.getInstance().openImageEditor(mContext, openType, optType, optFlag, tiles);
    }
}
