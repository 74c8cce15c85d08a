/*
 * Popup that lists sort options below an anchor view, marking the checked option in bold with a
 * check mark and passing item taps straight to the caller's AdapterView listener. The constructor
 * inflates the content, fills the list through the inner adapter and sizes the window; show
 * anchors it. Tapping the content root outside the list dismisses it, but an item tap does not
 * close the popup by itself.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.SortBean;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.List;

public class SortPopupWindow extends PopupWindow {

    public SortPopupWindow(Context context, List<SortBean> sortBeans, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);

        // Inflated without a parent, so the popup's size comes from the setHeight and setWidth
        // calls below, not from the layout root.
        View parent = LayoutInflater.from(context).inflate(R.layout.popup_evaluation_sort, null);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView lv = (ListView) parent.findViewById(R.id.sort_lv);
        lv.setAdapter(new SortAdapter(sortBeans));
        lv.setOnItemClickListener(onItemClickListener);

        setContentView(parent);
        // The height is the screen height in pixels less the value Utils.dip2px gives for 108, and
        // the width is the full screen width; shown as a drop-down, the popup starts just under
        // the anchor view.
        setHeight(context.getResources().getDisplayMetrics().heightPixels - Utils.dip2px(context, 108));
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
    }

    public void show(View v) {
        showAsDropDown(v);
    }

    class SortAdapter extends BaseAdapter {
        private List<SortBean> sortBeans;

        public SortAdapter(List<SortBean> sortBeans) {
            this.sortBeans = sortBeans;
        }

        /**
         * Count, items and ids come straight from the list given to the constructor; the id is the
         * position.
         */
        @Override
        public int getCount() {
            return sortBeans.size();
        }

        @Override
        public SortBean getItem(int position) {
            return sortBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_sort, parent, false);
            TextView contentTV = (TextView) convertView.findViewById(R.id.content_tv);
            ImageView checkIV = (ImageView) convertView.findViewById(R.id.checked_iv);
            SortBean sortBean = getItem(position);
            contentTV.setText(sortBean.name);
            TextPaint tp = contentTV.getPaint();
            if (sortBean.checked) {
                contentTV.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_text_1));
                tp.setFakeBoldText(true);
                checkIV.setVisibility(View.VISIBLE);
            } else {
                contentTV.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_text_2));
                tp.setFakeBoldText(false);
                checkIV.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }
}
