/*
 * Runs camera capture and picture picking through system intents and turns each result into a
 * TResult of file paths. An onPick method sets limit, starts an intent with REQUEST_CAPTURE or
 * REQUEST_PICK and, for capture, keeps the new row's outputUri. Later, onActivityResult gathers
 * the returned Uris, turns each into a readable file path through toReadableFile (its own path or
 * a cache copy) and, when compression is on, writes a scaled, rotated JPEG through compressCopy.
 * outputUri, compress and limit are the state shared between starting and finishing a request, and
 * they are kept across recreation through the bundle.
 */
package cn.samuelnotes.takephoto_lib.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;

/**
 * TakePhoto through Android intents. A photo is written by the camera app into a new gallery row
 * (so no file Uri is exposed to it; the row is deleted again on cancel); picked pictures are
 * used in place when they are readable files, otherwise copied into the app's cache. Pictures
 * are returned whole: there is no crop step. With compression on, each result also gets a JPEG
 * copy of at most COMPRESS_MAX_SIDE pixels on its longer side, turned upright from its EXIF
 * orientation.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final String TAG = "TakePhotoImpl";
    /**
     * Request codes for this class's own intents; onActivityResult returns early for any other
     * code.
     */
    private static final int REQUEST_CAPTURE = 7001;
    private static final int REQUEST_PICK = 7002;
    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_COMPRESS = "takephoto_compress";
    private static final String KEY_LIMIT = "takephoto_limit";
    /**
     * Example: a 4000×3000 picture decodes with inSampleSize 2 to 2000×1500. It is then scaled by
     * 1280/2000 = 0.64 to 1280×960.
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outputUri;
    private boolean compress;
    /**
     * Caps how many ClipData items onActivityResult keeps; the single-pick paths reset it to 1.
     */
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            compress = savedInstanceState.getBoolean(KEY_COMPRESS);
            // Defaults to 1 when the bundle lacks the key.
            limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outputUri);
        outState.putBoolean(KEY_COMPRESS, compress);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onEnableCompress(boolean enable) {
        compress = enable;
    }

    @Override
    public void onPickFromCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app handles the capture intent, so the call fails before
        // any gallery row is created.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.takeFail(new TResult(null), "没有可用的相机");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // Both a thrown exception and a null return from insert end in the failure below.
            outputUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "onPickFromCapture", e);
            outputUri = null;
        }
        if (outputUri == null) {
            listener.takeFail(new TResult(null), "无法创建照片文件");
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant flags let the camera app write into the content Uri without needing storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        // ACTION_PICK returns a single picture, so the limit goes back to 1.
        limit = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Without a gallery app, falls back to the document picker.
            onPickFromDocuments();
            return;
        }
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromDocuments() {
        limit = 1;
        startGetContent(false);
    }

    /**
     * Lets the picker return several pictures; at most limit of them are kept.
     */
    @Override
    public void onPickMultiple(int limit) {
        // A limit of zero or less becomes 1, and a limit of 1 asks for single selection.
        this.limit = Math.max(1, limit);
        startGetContent(this.limit > 1);
    }

    private void startGetContent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.takeFail(new TResult(null), "没有可用的图库");
            return;
        }
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        // Any result other than RESULT_OK is a cancel; for capture, the prepared row is deleted so
        // no empty entry stays in the gallery.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE) {
                deleteCaptureRow();
            }
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            // outputUri comes from onPickFromCapture or the restored bundle; when it is null, uris
            // stays empty and the result fails below.
            if (outputUri != null) {
                uris.add(outputUri);
            }
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Several picks come as ClipData, capped at limit; e.g. with limit 3 and 5 items,
                // only the first 3 are kept.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }

        ArrayList<TImage> images = new ArrayList<>();
        for (Uri uri : uris) {
            String original = toReadableFile(uri);
            // Unreadable pictures are skipped one by one; the call fails only when none are left,
            // so a partial pick still succeeds.
            if (original == null) {
                continue;
            }
            // Without compression, both paths of the TImage name the same file.
            String compressed = compress ? compressCopy(original) : original;
            images.add(new TImage(original, compressed));
        }
        TResult result = new TResult(images);
        if (images.isEmpty()) {
            listener.takeFail(result, "无法读取图片");
        } else {
            listener.takeSuccess(result);
        }
    }

    private void deleteCaptureRow() {
        if (outputUri == null) {
            return;
        }
        try {
            activity.getContentResolver().delete(outputUri, null, null);
        } catch (RuntimeException e) {
            Log.e(TAG, "deleteCaptureRow", e);
        }
        // Cleared even when delete throws, so a later cancel does not delete it again.
        outputUri = null;
    }

    /**
     * The picture's own file when it can be read, otherwise a copy in the cache; null on failure.
     */
    private String toReadableFile(Uri uri) {
        String path = null;
        // A file Uri already carries the path; any other scheme goes through the content resolver.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try {
                Cursor cursor = activity.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (RuntimeException e) {
                // Document providers may not know the DATA column; the copy below covers them.
                path = null;
            }
        }
        // A path is used only if this app can read it; otherwise the bytes are read through the
        // Uri stream.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri);
    }

    private String copyToCache(Uri uri) {
        // Names the copy by the current time in milliseconds.
        File file = new File(getWorkDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null, which counts as a failure.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The finally block closes both streams on every path, including this return.
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyToCache " + uri, e);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Writes the smaller upright copy and returns its path; when the picture cannot be decoded or
     * written the original path is returned, so the result always names a readable file.
     */
    private String compressCopy(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only the width and height are read and no pixels are allocated;
        // a picture that cannot be decoded leaves them at zero or less.
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Keeps doubling while the next power of two still leaves the longer side at 1280 or more.
        // The decoded picture is therefore never smaller than the target, and the matrix only has
        // to shrink it.
        while (longer / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        float scale = (float) COMPRESS_MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Only shrinks: a picture with an 800-pixel longer side gives a scale of 1.6, which is not
        // applied.
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int degrees = readRotation(path);
        if (degrees != 0) {
            // Rotation is appended after the scale, so one createBitmap applies both.
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same bitmap; it is recycled only when a new one was
            // made.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        File file = new File(getWorkDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // If the encoder reports failure, the original path is used.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out)) {
                return path;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "compressCopy " + path, e);
            return path;
        } finally {
            closeQuietly(out);
            // The bitmap is released on every exit from the try, including the early returns.
            bitmap.recycle();
        }
    }

    /**
     * Maps only the three pure rotations to degrees; mirrored and unknown orientations, and an
     * unreadable file, give 0.
     */
    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File getWorkDir() {
        // The external cache is null when external storage is not available; the internal cache is
        // used instead.
        File base = activity.getExternalCacheDir();
        if (base == null) {
            base = activity.getCacheDir();
        }
        File dir = new File(base, "takephoto");
        if (!dir.exists()) {
            // The folder is made on first use.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Errors on close are ignored, since the result of the copy or write has already been decided.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
