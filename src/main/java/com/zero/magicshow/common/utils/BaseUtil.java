package com.zero.magicshow.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

/**
 * Screen size, file naming and picture saving helpers of the image editor.
 */
public class BaseUtil {

    private static final String TAG = "BaseUtil";
    private static final Random RANDOM = new Random();

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A time stamp (yyyyMMddHHmmss) and four random digits, e.g. "20190301120512_0427", so names
     * sort by time and two saves in the same second do not collide.
     */
    public static String getRandomStr() {
        return DateUtils.getTimeStamp() + "_" + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /**
     * Writes the bitmap as a JPEG into Pictures/magicshow off the main thread. onPreExecute and
     * onReult run on the main thread; onReult gets the written file. On a write error it is not
     * called and the error is logged.
     */
    public static void saveBitmap(Bitmap bitmap, CommonProcessListener<Void, Void, File> listener) {
        new SaveBitmapTask(bitmap, listener).execute();
    }

    /**
     * Inserts the bitmap into the device gallery under the given title. Returns the new content
     * Uri, or null when the gallery refused it.
     */
    public static Uri galleryAddPic(Context context, Bitmap bitmap, String name) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        return url == null ? null : Uri.parse(url);
    }

    /**
     * The file path behind a file or MediaStore Uri; null when the Uri is null or has no file.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    static class SaveBitmapTask extends AsyncTask<Void, Void, File> {
        private final Bitmap bitmap;
        private final CommonProcessListener<Void, Void, File> listener;

        SaveBitmapTask(Bitmap bitmap, CommonProcessListener<Void, Void, File> listener) {
            this.bitmap = bitmap;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPreExecute(null);
            }
        }

        @Override
        protected File doInBackground(Void... voids) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "magicshow");
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "saveBitmap: cannot create " + dir);
                return null;
            }
            File file = new File(dir, getRandomStr() + ".jpg");
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    Log.e(TAG, "saveBitmap: compress failed");
                    return null;
                }
                return file;
            } catch (IOException e) {
                Log.e(TAG, "saveBitmap", e);
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file != null && listener != null) {
                listener.onReult(file);
            }
        }
    }
}
