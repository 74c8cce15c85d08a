/*
 * Shows a centered dialog that lists title entries in a ListView, with checked entries drawn in a
 * highlight color. The constructor only stores the list and context. The views and adapter are
 * built in onCreate, which Dialog runs when the dialog is first created or shown. Because of that,
 * a listener given to setItemClickListener reaches the list only if it was set before that point.
 * A tap on the inflated root view dismisses the dialog.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.ability.CriticalImportantAbilityActivity;

import java.util.List;

public class ImportantAbilityDialog extends Dialog {

    private Context mContext;

    /**
     * Handed straight to the adapter, which reads it on each row request. Changes made through
     * this list reference show up the next time rows are redrawn.
     */
    private List<CriticalImportantAbilityActivity.TitleBean> mTitles;

    private ListView listView;

    private TitleAdapter adapter;

    private AdapterView.OnItemClickListener onItemClickListener;

    public ImportantAbilityDialog(@NonNull Context context,List<CriticalImportantAbilityActivity.TitleBean> mTitles) {
        super(context, R.style.center_dialog);
        this.mTitles = mTitles;
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null root and then set as the content view, so it fills
        // the dialog window.
        View inflaterView = LayoutInflater.from(mContext).inflate(R.layout.popup_important_ability, null);
        View clContent = inflaterView.findViewById(R.id.content_cl);

        inflaterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImportantAbilityDialog.this.dismiss();
            }
        });

        listView = (ListView) inflaterView.findViewById(R.id.title_lv);

        adapter = new TitleAdapter(mTitles);
        listView.setAdapter(adapter);
        listView.requestFocus();
        listView.requestFocusFromTouch();

        setContentView(inflaterView);

        // The listener is attached once, here. Calling setItemClickListener after onCreate has run
        // only stores the value.
        if (onItemClickListener != null) {
            listView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Supplies one row per title using the spinner_item layout. The row's TextView is cached in a
     * ViewHolder tag, so recycled rows skip findViewById.
     */
    static class TitleAdapter extends BaseAdapter {

        private List<CriticalImportantAbilityActivity.TitleBean> mTitles;

        public TitleAdapter(List<CriticalImportantAbilityActivity.TitleBean> titles) {
            mTitles = titles;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the list shows no rows.
            return mTitles == null ? 0 : mTitles.size();
        }

        @Override
        public CriticalImportantAbilityActivity.TitleBean getItem(int position) {
            return mTitles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleTv.setText(getItem(position).getTitle());

            // Both branches set a color because a recycled row keeps the color from the title it
            // showed before.
            if (getItem(position).isChecked()) {
                viewHolder.titleTv.setTextColor(parent.getContext().getResources().getColor(R.color.color_assist_2));
            } else {
                viewHolder.titleTv.setTextColor(parent.getContext().getResources().getColor(R.color.color_text_1));
            }

            return convertView;
        }

    }

    static class ViewHolder {
        TextView titleTv;
    }

    public interface IOnItemClickListener {
        void onItemClick(TextView titleTv,int position);
    }


}
