/*
 * Loads images from content URIs as size-reduced bitmaps and lists gallery photos. Each decode
 * path first reads only the image bounds, picks a power-of-two-style sample factor from the target
 * size, then decodes again at that factor, usually finishing with JPEG recompression through
 * compressImage. Gallery listing runs on an AsyncTask that queries MediaStore newest first and
 * hands the tiles to a listener on completion. Bitmap results reach callers either as return
 * values or, in getBitmapBaseWidth, through a listener called synchronously on the caller's
 * thread.
 */
package com.zero.magicshow.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.sticker.Addon;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleImageLoader {

    public static void loadGallery(Context context, CommonStatusListener<List<ImagePickerTile>> commonStatusListener) {
        // Scans at most 1000 media rows; results arrive later through the listener's onSuccess.
        new LoadGalleryTask(context, 1000, commonStatusListener).execute();
    }

    /**
     * 显示图片
     */
    public static void loadImage(Activity activity,
                                    Uri imageUri, ImageView imageView, int showWidth, int showHeight){

        Bitmap bitmap = null;
        // Any null argument leaves the view untouched.
        if (activity == null || imageUri == null || imageView == null){
            return;
        }

        try {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 压缩图片
            bitmap = getBitmapFormUri(activity, imageUri, showHeight, showWidth);
            imageView.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmapFromUri(Activity ac, Uri uri) throws IOException {
        // Bounds the longer side near 480 px for landscape or 800 px for portrait before
        // recompression.
        return getBitmapFormUri(ac, uri, 800, 480);
    }

    /**
     * Scales an image to fill showWidth while keeping its aspect ratio, and reports the result to
     * the listener before returning; showHeight does not affect the result. Unreadable bounds
     * yield onSuccess(null); a null listener or failed decode yields no call.
     */
    public static void getBitmapBaseWidth(Activity ac, Uri uri, int showWidth, int showHeight,
                                            CommonStatusListener<Addon> commonStatusListener) throws IOException {
        Bitmap bm = null;
        // 将图片按照原有比例缩小到内置控件大小
        InputStream is = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // With inJustDecodeBounds set, this pass fills outWidth/outHeight without allocating
        // pixels; the stream is then spent, so a fresh one is opened for the real decode.
        BitmapFactory.decodeStream(is, null, opts);
        is.close();

        int originalWidth = opts.outWidth;
        int originalHeight = opts.outHeight;
        Log.d("getBitmapBaseWidth", "originalWidth: "+originalWidth);
        Log.d("getBitmapBaseWidth", "originalHeight: "+originalHeight);

        // BitmapFactory reports -1 when the stream cannot be decoded as an image.
        if(originalWidth == -1 || originalHeight == -1){

            if(commonStatusListener != null) {
                commonStatusListener.onSuccess(null);
            }

            return;
        }


        float hh = showHeight;
        float ww = showWidth;
        int be = 1;// be=1表示不缩放
        // Integer division of widths, e.g. 3000 px wide with showWidth 1080 gives be = 2, so the
        // decoder returns roughly 1500 px wide. An image no wider than showWidth keeps be = 1.
        if (originalWidth > ww) {
            be = (int) (originalWidth / showWidth);
        }

        Log.d("getBitmapBaseWidth", "be1: "+be);
        if (be <= 0)
            be = 1;
        Log.d("getBitmapBaseWidth", "be2: "+be);

        opts = new BitmapFactory.Options();
        opts.inSampleSize = be;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        is = ac.getContentResolver().openInputStream(uri);
        bm = BitmapFactory.decodeStream(is, null, opts);
        is.close();

        if(commonStatusListener == null || bm == null){
            return ;
        }

        // 从options中获取宽高
        int destHeight = (int) ((float) showWidth * opts.outHeight / opts.outWidth);

        int destWidth = 0;

        Addon addon = null;
        // Wide sources are only recompressed and keep their sampled width, while narrower ones are
        // stretched up to showWidth; both report destWidth = showWidth.
        if (originalWidth >= ww) {
            destWidth = showWidth;

            addon = new Addon(compressImage(bm));

        }else{
            destWidth = showWidth;

            addon = new Addon(createScaleBitmap(bm, showWidth, destHeight));
        }

        addon.originWdith = destWidth;
        addon.originHeight = destHeight;

        Log.d("getBitmapBaseWidth", "addon.originWdith: "+addon.originWdith);
        Log.d("getBitmapBaseWidth", "addon.originHeight: "+addon.originHeight);

        Log.d("getBitmapBaseWidth", "addon.thumailWidth: "+destWidth);
        Log.d("getBitmapBaseWidth", "addon.originHeight: "+destHeight);

        commonStatusListener.onSuccess(addon);
    }

    /**
     * Recycles src after scaling, so callers must not use the bitmap they passed in.
     */
    private static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return dst;
    }

    /**
     * Unlike getBitmapBaseWidth, the sample factor follows the longer side: 4000x3000 with
     * showWidth 480 gives be = 8. A square image matches neither branch and is decoded at full
     * size. Returns null when the bounds cannot be read.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri, int showHeight, int showWidth)
            throws FileNotFoundException, IOException {
        Bitmap bm = null;
        // 将图片按照原有比例缩小到内置控件大小
        InputStream is = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeStream(is, null, opts);
        is.close();

        int originalWidth = opts.outWidth;
        int originalHeight = opts.outHeight;

        if(originalWidth == -1 || originalHeight == -1){
            return null;
        }


        float hh = showHeight;
        float ww = showWidth;
        int be = 1;// be=1表示不缩放
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;

        opts = new BitmapFactory.Options();
        opts.inSampleSize = be;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        is = ac.getContentResolver().openInputStream(uri);
        bm = BitmapFactory.decodeStream(is, null, opts);
        is.close();

        return compressImage(bm);
    }

    /**
     * Returns a new bitmap decoded from JPEG bytes, so any alpha is lost. Qualities tried are 100,
     * then 70, 60 and 50 while the output stays above 128 KB; after the 50 pass options drops to
     * 40 and the loop stops, so a result may still exceed the limit.
     */
    public static Bitmap compressImage(Bitmap image) {
        int COMPRESS_MAX_BYTE = 128*1024;
        int minRate = 50;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 70;
        while ( baos.toByteArray().length > COMPRESS_MAX_BYTE) { // 循环判断如果压缩后图片是否大于128kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10

            if(options < minRate)
                break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Holds the context weakly so a pending query does not keep an Activity alive; doInBackground
     * runs off the main thread and onPostExecute delivers on it.
     */
    static class LoadGalleryTask extends AsyncTask<Void, Void, List<ImagePickerTile>>  {

        private WeakReference<Context> context;
        private int maxItems;
        private final CommonStatusListener<List<ImagePickerTile>> commonListener;

        LoadGalleryTask(Context ctx, int maxItems, CommonStatusListener<List<ImagePickerTile>> commonStatusListener) {
            this.context = new WeakReference<>(ctx);
            this.maxItems = maxItems;
            this.commonListener = commonStatusListener;
        }

        @Override
        protected List<ImagePickerTile> doInBackground(Void... voids) {
            // A collected context yields an empty list rather than a failure.
            return loadGallery(context.get());
        }

        @Override
        protected void onPostExecute(List<ImagePickerTile> imagePickerTiles) {
            super.onPostExecute(imagePickerTiles);
            if(commonListener != null) {
                commonListener.onSuccess(imagePickerTiles);
            }
        }

        private ContentResolver resolver;


        private List<ImagePickerTile> loadGallery(Context context) {
            List<ImagePickerTile> results = new ArrayList<>();

            // The order matters: loadGallery reads column index 1, the DATA file path.
            final String[] IMAGE_PROJECTION = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.MIME_TYPE,
                };

            if (context == null) {
                return results;
            }
            resolver = context.getContentResolver();

            Cursor cursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            // A null cursor leaves the list empty.
            if (null == cursor) {
                // Do nothing
            } else {
                int count = 0;
                // maxItems limits the rows scanned, not only the images added
                while (cursor.moveToNext() && count < maxItems) {
                    String link = cursor.getString(1);

                    File image = new File(link);
                    // Rows whose file path no longer exists on disk are skipped but still counted.
                    if (image.exists()) {
                        Uri imageUri = Uri.fromFile(image);
                        ImagePickerTile item = new ImagePickerTile(imageUri);
                        results.add(item);
                    }
                    count ++;

                }
                cursor.close();
            }
            return results;
        }
    }

}
