/*
 * Builder collects the grid settings and the constructor builds a GridView backed by TileAdapter,
 * which reads from one of two lists, the sticker Addons or the picture Uris. Which list is used is
 * fixed in the constructor: addons is only filled there, so when it stays empty the sheet starts
 * an asynchronous gallery load that fills pictures later. getCount, getItem, getView and
 * onTileClicked all branch on addons.isEmpty(), so a position always indexes the same list the
 * grid shows. A picked sticker is passed on as is; a picked picture is decoded first and wrapped
 * in a new Addon.
 */
package com.zero.magicshow.core.widget.bottomsheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.common.utils.CommonStatusListener;
import com.zero.magicshow.common.utils.SimpleImageLoader;
import com.zero.magicshow.sticker.Addon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sheet with a grid of square tiles to pick a sticker from. The tiles are the Addons given with
 * setDrawableList; when that list is empty they are the device's most recent pictures, drawn by
 * the ImageProvider and decoded into an Addon when picked. Built with Builder.
 */
public class ImagePickerSheetView extends FrameLayout {

    private static final String TAG = "ImagePickerSheetView";
    /**
     * Longest side of a picture decoded for use as a sticker.
     */
    private static final int STICKER_MAX_SIDE = 512;

    public interface ImageProvider {
        void onProvideImage(ImageView imageView, Uri imageUri, int size);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(Addon addon);
    }

    /**
     * Cap on the number of tiles in either mode; the default of 25 comes from Builder.
     */
    private final int maxItems;
    private final int columns;
    /**
     * Side of a square tile in pixels: the screen width split evenly between the columns, e.g.
     * 1080 / 3 = 360.
     */
    private final int tileSize;
    private final ImageProvider imageProvider;
    private final OnTileSelectedListener onTileSelectedListener;
    private final List<Addon> addons = new ArrayList<>();
    private final List<Uri> pictures = new ArrayList<>();
    private final TileAdapter adapter = new TileAdapter();

    private ImagePickerSheetView(Builder builder) {
        super(builder.context);
        maxItems = builder.maxItems;
        columns = builder.columnNums;
        imageProvider = builder.imageProvider;
        onTileSelectedListener = builder.onTileSelectedListener;
        // columns is at least 1, because Builder.setColumnNums clamps it, so this division cannot
        // be by zero.
        tileSize = getResources().getDisplayMetrics().widthPixels / columns;
        setBackgroundColor(Color.WHITE);

        GridView grid = new GridView(builder.context);
        grid.setNumColumns(columns);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onTileClicked(position);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (builder.drawableList != null && !builder.drawableList.isEmpty()) {
            // Keeps at most maxItems stickers, e.g. 40 given with the default cap gives the first
            // 25.
            addons.addAll(builder.drawableList.subList(0, Math.min(maxItems, builder.drawableList.size())));
            adapter.notifyDataSetChanged();
        } else {
            // Picture mode: the grid shows no tiles until the gallery callback fills pictures and
            // notifies the adapter.
            loadRecentPictures();
        }
    }

    private void loadRecentPictures() {
        SimpleImageLoader.loadGallery(getContext(), new CommonStatusListener<List<ImagePickerTile>>() {
            @Override
            public void onSuccess(List<ImagePickerTile> tiles) {
                // Clearing first means a repeated callback replaces the list instead of appending
                // duplicates.
                pictures.clear();
                for (ImagePickerTile tile : tiles) {
                    if (pictures.size() >= maxItems) {
                        break;
                    }
                    pictures.add(tile.getImageUri());
                }
                adapter.notifyDataSetChanged();
            }

            // A failure leaves pictures unchanged, so the grid keeps whatever it already showed.
            @Override
            public void onFailure(int statusCode, String msg) {
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "loadRecentPictures", e);
            }
        });
    }

    private void onTileClicked(int position) {
        // Without a listener a tap does nothing, and in picture mode no decode is done.
        if (onTileSelectedListener == null) {
            return;
        }
        if (!addons.isEmpty()) {
            onTileSelectedListener.onTileSelected(addons.get(position));
            return;
        }
        Bitmap bitmap = decodeSticker(pictures.get(position));
        // A picture that cannot be decoded is dropped quietly and the listener is not called.
        if (bitmap != null) {
            onTileSelectedListener.onTileSelected(new Addon(bitmap));
        }
    }

    /**
     * Decodes the picture with a power-of-two sample size so its longer side is at most about
     * STICKER_MAX_SIDE.
     */
    private Bitmap decodeSticker(Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // First pass reads only the picture's size without allocating pixels; the stream is
            // then reopened because the first one has been consumed.
            bounds.inJustDecodeBounds = true;
            in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            // A zero size means the bounds decode could not read the picture, so no second decode
            // is tried.
            if (longer <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while halving again would still leave the longer side at
            // least STICKER_MAX_SIDE, e.g. 3000 gives 2 (1500), then 4 (750), then stops because
            // 3000 / 8 = 375 is below 512, so the sticker decodes about 750 long.
            while (longer / (options.inSampleSize * 2) >= STICKER_MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = getContext().getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "decodeSticker " + uri, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Takes at most 60% of the height it is offered, so the picture stays visible above it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            // For example an offered height of 1000 gives at most 600; with UNSPECIFIED there is
            // no height to take a share of, so the spec is left as it is.
            int max = MeasureSpec.getSize(heightMeasureSpec) * 3 / 5;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class TileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Same mode test as onTileClicked, so the count matches the list a tap will index.
            return addons.isEmpty() ? pictures.size() : addons.size();
        }

        @Override
        public Object getItem(int position) {
            return addons.isEmpty() ? pictures.get(position) : addons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // New tiles get the fixed tile height and a padding of a twelfth of the tile (30 px
            // for a 360 px tile); recycled views already have both.
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, tileSize));
                int padding = tileSize / 12;
                imageView.setPadding(padding, padding, padding, padding);
            }
            if (!addons.isEmpty()) {
                // Stickers are fitted whole inside the tile, while pictures are cropped to fill
                // the square.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(addons.get(position).bitmap);
            } else if (imageProvider != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The provider gets tileSize so it can load a thumbnail no larger than the tile.
                imageProvider.onProvideImage(imageView, pictures.get(position), tileSize);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageURI(pictures.get(position));
            }
            return imageView;
        }
    }

    public static class Builder {
        private final Context context;
        private int maxItems = 25;
        private int columnNums = 3;
        private ImageProvider imageProvider;
        private OnTileSelectedListener onTileSelectedListener;
        private List<Addon> drawableList;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setColumnNums(int columnNums) {
            // Values below 1 become 1, which keeps the tileSize division in the constructor valid.
            this.columnNums = Math.max(1, columnNums);
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener onTileSelectedListener) {
            this.onTileSelectedListener = onTileSelectedListener;
            return this;
        }

        public Builder setDrawableList(List<Addon> drawableList) {
            // An empty or null list selects picture mode in the constructor.
            this.drawableList = drawableList;
            return this;
        }

        public ImagePickerSheetView create() {
            return new ImagePickerSheetView(this);
        }
    }
}
