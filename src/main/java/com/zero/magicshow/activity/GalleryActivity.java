/*
 * Shows the device's images in a four-column grid and hands the ones the user picks to the image
 * editor. onCreate reads three int extras, builds the grid and its adapter, then asks
 * SimpleImageLoader for the tiles; the adapter receives them through addData. The activity and
 * adapter share checkedList. Checkbox changes and tile clicks add or remove tiles there and then
 * call nextStep, as the next-step button does. nextStep passes checkedList and the three extras to
 * MagicMgr's openImageEditor and finishes the activity.
 */
package com.zero.magicshow.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.R;
import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.common.base.BaseActivity;
import com.zero.magicshow.common.utils.BaseUtil;
import com.zero.magicshow.common.utils.CommonStatusListener;
import com.zero.magicshow.common.utils.SimpleImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView gallery_back_iv;
    private TextView next_step_tv;

    private GridView grid;
    private GalleryAdapter adapter;

    /**
     * Grid geometry: initView sets all three, and getView uses thumbnailSize to size each
     * thumbnail.
     */
    private int numColumns;
    private int spacing;
    private int thumbnailSize;

    /**
     * Read from the launching intent with MagicMgr defaults and passed unchanged to
     * openImageEditor.
     */
    private int openType;
    private int optType;
    private int optFlag;

    /**
     * Selection shared by the adapter's listeners and nextStep; tiles are added and removed by
     * equality.
     */
    private ArrayList<ImagePickerTile> checkedList = new ArrayList<>();

    public interface OnTileSelectedListener {
        public void onTileSelected(final ImagePickerTile tile);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        openType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPEN_TYPE, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA);
        optType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_TYPE, MagicMgr.MAGICMGR_OPT_TYPE_SET);
        optFlag =  getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_FLAG, MagicMgr.MAGICMGR_OPT_FLAG_DEFAULT);
        // initView must run first because the load callback calls adapter.addData, which needs the
        // adapter to exist.
        initView();
        initData();
    }

    private void initData() {
        SimpleImageLoader.loadGallery(this, new CommonStatusListener<List<ImagePickerTile>>() {

            @Override
            public void onSuccess(List<ImagePickerTile> commonresp) {
                // The loaded list replaces whatever the adapter held before.
                adapter.addData(commonresp);
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initView() {
        gallery_back_iv = findViewById(R.id.gallery_back_iv);
        gallery_back_iv.setOnClickListener(this);
        next_step_tv = findViewById(R.id.next_step_tv);
        next_step_tv.setOnClickListener(this);
        grid = (GridView) findViewById(R.id.grid);
        spacing = 1;
        numColumns = 4;
        // Thumbnail edge is the screen width minus the gaps between columns, divided by the column
        // count. For example, a 1080-pixel screen gives 1080 - 3 * 1 = 1077 and 1077 / 4 = 269.
        thumbnailSize = (int) (Math.round(BaseUtil.getScreenWidth(this)
                - (numColumns - 1) * spacing) / (float) numColumns);

        grid.setNumColumns(numColumns);
        grid.setDrawSelectorOnTop(true);
        grid.setVerticalSpacing(spacing);
        grid.setHorizontalSpacing(spacing);
        // Side padding equal to the gap makes the outer edges match the spacing between columns.
        grid.setPadding(spacing, 0, spacing, 0);

        adapter = new GalleryAdapter(this);
        grid.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by comparing view identity, so only the back and next-step views are
        // handled.
        if (v == gallery_back_iv) {
            finish();
        } else if (v == next_step_tv) {
            nextStep();
        }
    }

    private void nextStep() {
        for (ImagePickerTile tile : checkedList) {
            Log.d("checedList", "tile: " + tile);
        }
        // The same checkedList object is handed over, together with the open, operation and flag
        // values read in onCreate.
        MagicMgr.getInstance().openImageEditor(mContext, openType, optType, optFlag, checkedList);
        finish();
    }

    /**
     * Adapter for the image grid.
     */
    class GalleryAdapter extends BaseAdapter {

        private List<ImagePickerTile> tiles = new ArrayList<>();
        final LayoutInflater inflater;

        /**
         * Creating the adapter clears checkedList, so each grid starts with no selection.
         */
        public GalleryAdapter(Context context) {
            super();
            this.inflater = LayoutInflater.from(context);
            if(checkedList != null) {
                checkedList.clear();
            }
        }

        public void addData(List<ImagePickerTile> pickerTiles) {
            // A null list is ignored; otherwise the contents are replaced and the grid is redrawn.
            if (pickerTiles != null) {
                tiles.clear();
                tiles.addAll(pickerTiles);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return tiles.size();
        }

        @Override
        public ImagePickerTile getItem(int position) {
            return tiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the tiles carry no separate key here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            @NonNull ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.sheet_image_grid_item, parent,
                        false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            final ImagePickerTile tile = tiles.get(position);
            // Min and max are both pinned to thumbnailSize, forcing square cells of the computed
            // width.
            holder.thumb.setMinimumWidth(thumbnailSize);
            holder.thumb.setMinimumHeight(thumbnailSize);
            holder.thumb.setMaxHeight(thumbnailSize);
            holder.thumb.setMaxWidth(thumbnailSize);
            // Image, checkbox state and listeners are bound only for tiles that have a URI.
            if (tile.imageUri != null) {
                RequestOptions requestOptions =
                        new RequestOptions()
                                .placeholder(R.color.white)
                                .error(R.color.white)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(GalleryActivity.this)
                        .load(tile.imageUri)
                        .apply(requestOptions)
                        .into(holder.thumb);
                // The old listener is detached first. Restoring the checkbox on a recycled row
                // would otherwise fire the previous tile's listener and change checkedList.
                holder.thumb_checkbox.setOnCheckedChangeListener(null);
                holder.thumb_checkbox.setChecked(tile.checked);

                // The mask drawable marks a selected tile; unselected tiles get a transparent
                // mask.
                if (tile.checked) {
                    holder.mask_v.setBackground(getResources().getDrawable(R.drawable.camera_gallery_rect_bg));
                    holder.num_tv.setText("");
                } else {
                    holder.mask_v.setBackgroundColor(Color.TRANSPARENT);
                    holder.num_tv.setText("");
                }

                // A final copy lets the anonymous listeners below reach this row's views.
                final ViewHolder holder1 = holder;

                holder.thumb_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        holder1.thumb_checkbox.setChecked(isChecked);
                        // The tile's own flag records the choice, so the state survives when rows
                        // are recycled and rebound.
                        tile.checked = isChecked;
                        if (isChecked) {
                            checkedList.add(tile);
                            holder1.mask_v.setBackground(getResources().getDrawable(R.drawable.camera_gallery_rect_bg));
                        } else {
                            checkedList.remove(tile);
                            holder1.mask_v.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // After the grid is redrawn, nextStep opens the editor with the current
                        // selection and closes this screen. Each check change therefore leaves the
                        // gallery at once.
                        notifyDataSetChanged();
                        nextStep();
                    }
                });
                holder.item_root_flay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clicking the frame adds the tile to checkedList when its flag is false
                        // and removes it otherwise. The flag is not changed here, so setChecked
                        // receives the box's current state and its listener does not fire.
                        if (tile.checked == false) {
                            holder1.mask_v.setBackground(getResources().getDrawable(R.drawable.camera_gallery_rect_bg));
                            holder1.thumb_checkbox.setChecked(tile.checked);
                            checkedList.add(tile);
                        } else {
                            holder1.mask_v.setBackgroundColor(Color.TRANSPARENT);
                            holder1.thumb_checkbox.setChecked(tile.checked);
                            checkedList.remove(tile);
                        }
                        notifyDataSetChanged();
                        // As with the checkbox, the click then opens the editor and finishes the
                        // activity.
                        nextStep();
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches one row's child views so that getView can rebind a recycled row without looking
         * them up again.
         */
        class ViewHolder {
            FrameLayout item_root_flay;
            ImageView thumb;
            View mask_v;
            CheckBox thumb_checkbox;
            TextView num_tv;

            public ViewHolder(View view) {
                item_root_flay = (FrameLayout) view.findViewById(R.id.item_root_flay);
                thumb = (ImageView) view.findViewById(R.id.thumb);
                mask_v = view.findViewById(R.id.mask_v);
                thumb_checkbox = (CheckBox) view.findViewById(R.id.thumb_checkbox);
                num_tv = (TextView) view.findViewById(R.id.num_tv);
            }
        }

    }
}
