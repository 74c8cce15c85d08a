package com.jalmeza.android.parent2c.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalmeza.android.parent2c.network.CommonStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Longest side of a compressed image, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    /** True when the path is not empty and something exists there. */
    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** True when the path names a regular, non-empty file. */
    public static boolean isLegalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** Deletes each given file that exists; null entries are skipped. */
    public static void deleteFiles(File... files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file != null && file.isFile() && !file.delete()) {
                GLogger.eSuper("FileUtil", "delete failed: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Decodes src scaled down so its longer side is at most 1280 px, writes it to dest as JPEG at
     * quality 80, and reports on the main thread: onSuccess(dest), onFailure(-1, ...) when src is
     * no decodable image, onError(e) on an I/O error. The work runs on a background thread.
     */
    public static void saveBitmapForCompress(final File src, final File dest, final CommonStatusListener<File> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decodeScaled(src.getAbsolutePath(), COMPRESS_MAX_SIDE);
                if (bitmap == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailure(-1, "cannot decode " + src.getAbsolutePath());
                            }
                        }
                    });
                    return;
                }
                try {
                    writeJpeg(bitmap, dest);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(dest);
                            }
                        }
                    });
                } catch (final IOException e) {
                    dest.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                } finally {
                    bitmap.recycle();
                }
            }
        }).start();
    }

    /**
     * Decodes the file with a power-of-two sample so its longer side is at most maxSide px; null
     * when the file is no decodable image.
     */
    static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Power-of-two sampling: a 4000x3000 photo is read with sample 4 as 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static void writeJpeg(Bitmap bitmap, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        FileOutputStream out = new FileOutputStream(dest);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out)) {
                throw new IOException("compress failed for " + dest);
            }
            out.flush();
        } finally {
            out.close();
        }
    }
}
