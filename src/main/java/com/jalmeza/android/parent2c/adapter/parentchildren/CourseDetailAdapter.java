/*
 * Lists the steps of a course detail as a mix of pictures and text lines. Each string in the list
 * is either an image URL or, when it carries the marker prefix, a line of text. getItemViewType
 * picks the row kind, and getView inflates or reuses the matching holder. Tapping a picture
 * reports its URL and position to an optional listener.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAdapter extends BaseAdapter {

    private Activity mContext;
    private List<String> mData;
    private LayoutInflater mInflater;
    private IItemClickListener<String> mItemClickListener;

    public CourseDetailAdapter(Activity context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list as is; null shows nothing because getCount treats it as zero items.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one type, so this returns three, enough for the ids 1 and 2 below,
        // which must stay below this count.
        return super.getViewTypeCount() + 2;
    }

    //带"!@#URL"前缀的条目是文字，其余是图片地址
    @Override
    public int getItemViewType(int position) {
        return !getItem(position).startsWith("!@#URL") ? TYPE_IMAGE : TYPE_TEXT;
    }

    private final int TYPE_TEXT = 1;
    private final int TYPE_IMAGE = 2;

    public void setIItemClickListener(IItemClickListener iItemClickListener) {
        mItemClickListener = iItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            ImageHolder holder;
            // ListView reuses a row only for the same view type, so the tag cast below always
            // finds the holder kind created here.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_course_detail_image, parent, false);
                holder = new ImageHolder();
                holder.stepIv = (ImageView) convertView.findViewById(R.id.step_iv);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // The tag holds the URL last loaded, so a reused row with the same URL is not
            // reloaded; images are sized to the window width.
            if (!getItem(position).equals(holder.stepIv.getTag())) {
                holder.stepIv.setTag(null);
                ImageLoadTool.getInstance().loadKnowNoRectCornerBg(holder.stepIv, getItem(position), Utils.getWindowWidth(mContext));
                holder.stepIv.setTag(getItem(position));
            }
            holder.stepIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener!=null){
                        // The click reports the raw URL string together with the row position
                        // captured when the row was bound.
                        mItemClickListener.onItemClickListener(getItem(position), position);
                    }
                }
            });
        } else {
            TextHolder holder;
            if (convertView == null) {
                holder = new TextHolder();
                convertView = mInflater.inflate(R.layout.item_course_detail_tv, null);
                holder.stepTv = (TextView) convertView.findViewById(R.id.step_tv);
                convertView.setTag(holder);
            } else {
                holder = (TextHolder) convertView.getTag();
            }
            // Every occurrence of the marker is removed, not just the leading one, before the text
            // is shown.
            holder.stepTv.setText(getItem(position).replace("!@#URL", ""));
        }

        return convertView;
    }

    static class TextHolder {
        TextView stepTv;
    }

    static class ImageHolder {
        ImageView stepIv;
    }
}
