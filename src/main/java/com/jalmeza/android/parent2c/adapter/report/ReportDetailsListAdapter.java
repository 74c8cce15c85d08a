/*
 * Feeds a ListView with report detail rows, each showing an icon, a name, an age ruler and a
 * line-circle chart. The constructor turns the norm beans into a lookup map once, and every row's
 * chart shares that map together with the birthday. Data arrives through addData or removeData,
 * each of which triggers a redraw, and getView reuses row views through a ViewHolder kept in the
 * view's tag. Tapping a chart item that has a non-empty comment opens a popup, and the adapter
 * keeps at most one popup open at a time; onDestroy should be called by the owner to dismiss it.
 */
package com.jalmeza.android.parent2c.adapter.report;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.NormalModelBean;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.ui.dialog.ReportDetailsPopupWindow;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleViewForDetails;
import com.jalmeza.android.parent2c.ui.widget.LineCircleView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:报告详情列表适配器
 */
public class ReportDetailsListAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount is 0 until addData supplies rows. addData replaces this
     * reference with the caller's list rather than copying it.
     */
    List<ReportDetailsDataItem> detailsBeans = new ArrayList<>();
    private final Context mContext;
    /**
     * Maps each norm to its minimum score, plus two sentinel keys: 0 for the lowest minimum and
     * Integer.MAX_VALUE for the highest maximum.
     */
    private final ArrayMap<Integer, Integer> normalModelBeans;
    private final int birthday;
    private ReportDetailsPopupWindow popDialog;

    public ReportDetailsListAdapter(int birthday, List<NormalModelBean> normalModelBeans, Context context) {
        this.birthday = birthday;
        this.normalModelBeans = getNormalModelMap(normalModelBeans);
        this.mContext = context;
    }

    /**
     * The input must be non-empty, because get(0) throws on an empty list. If a norm appears
     * twice, the later bean's minimum wins. Example: beans (norm 1, min 10, max 20) and (norm 2,
     * min 20, max 35) give {1:10, 2:20, 0:10, MAX_VALUE:35}.
     */
    private ArrayMap<Integer, Integer> getNormalModelMap(List<NormalModelBean> normalModelBeans) {
        int len = normalModelBeans.size();
        // The capacity leaves room for the two sentinel entries added after the loop.
        ArrayMap<Integer, Integer> normalModelMap = new ArrayMap<>(len + 3);
        int min_score = normalModelBeans.get(0).getMin_score();
        // Seeded from the first bean's minimum score; the loop then raises it to the largest max
        // score it finds.
        int max_score = normalModelBeans.get(0).getMin_score();
        for (int i = 0; i < len; i++) {
            NormalModelBean nbean = normalModelBeans.get(i);
            if (min_score > nbean.getMin_score()) {
                min_score = nbean.getMin_score();
            }
            if (max_score < nbean.getMax_score()) {
                max_score = nbean.getMax_score();
            }
            normalModelMap.put(nbean.getNorm(), nbean.getMin_score());
        }
        // The sentinels go in last, so they overwrite any real norm that uses 0 or
        // Integer.MAX_VALUE as its key.
        normalModelMap.put(0, min_score);
        normalModelMap.put(Integer.MAX_VALUE, max_score);
        return normalModelMap;
    }

    /**
     * A null or empty list keeps the current rows but still forces a redraw. Because the list is
     * stored by reference, later changes to the caller's list show up here after the next notify.
     */
    public void addData(List<ReportDetailsDataItem> contributorsList) {
        if (contributorsList != null && !contributorsList.isEmpty()) {
            this.detailsBeans = contributorsList;
        }
        notifyDataSetChanged();
    }

    private void setData(int position, List<ReportDetailsDataItem> datalist) {
        if (datalist != null && !datalist.isEmpty()) {
            // Inserts the rows before the given index of the current list. An index outside
            // 0..size throws.
            this.detailsBeans.addAll(position, datalist);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the stored list in place. After addData, that list is the caller's own object, so the
     * caller's list is emptied too.
     */
    public void removeData() {
        if (detailsBeans != null) {
            detailsBeans.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailsBeans.size();
    }

    @Override
    public ReportDetailsDataItem getItem(int position) {
        return detailsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag. Only a fresh inflate creates a
        // holder, which must then be stored with setTag for later reuse.
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.common_item_report_details, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ReportDetailsDataItem reportDetailsBean = detailsBeans.get(position);
        holder.item_name_tv.setText(reportDetailsBean.getName());
        ImageLoadTool.getInstance().loadImageDefaultPicture(holder.item_icon_iv, reportDetailsBean.getIcon());
        ReportDetailsDataItem.ItemScope itemScope = reportDetailsBean.getItemScope();
        // The ruler, the chart and the click listener are updated only for items that have a
        // scope.
        if (itemScope != null) {
            //标尺
            holder.age_rule.setAge(itemScope);
            holder.line_circle_view.setDataItems(birthday, normalModelBeans, itemScope, reportDetailsBean.getChildren());
            holder.line_circle_view.setOnItemClickListener(new LineCircleView.OnItemClickListener() {
                @Override
                public void onItemClickListener(ReportDetailsDataItem itemData) {
                    // Chart taps on items with no comment, or an empty one, open nothing.
                    if (itemData != null) {
                        if (itemData.getComment() != null && !itemData.getComment().isEmpty()) {
                            showPopDialog(itemData);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Any popup still showing is dismissed before the new one replaces the reference, so only one
     * stays open.
     */
    private void showPopDialog(ReportDetailsDataItem itemData) {
        if (popDialog != null && popDialog.isShowing()) {
            popDialog.dismiss();
        }
        popDialog = new ReportDetailsPopupWindow(mContext,itemData);
        popDialog.show();
    }

    /**
     * Dismisses the last popup created, whether or not it is still showing, so it does not outlive
     * the screen.
     */
    public void onDestroy() {
        if (popDialog != null) {
            popDialog.dismiss();
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind through the generated ViewBinding, which fails if
     * any of the five ids is missing from the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.item_icon_iv)
        ImageView item_icon_iv;
        @BindView(R.id.item_name_tv)
        TextView item_name_tv;
        @BindView(R.id.point)
        View point;
        @BindView(R.id.age_rule)
        AgeRuleViewForDetails age_rule;
        @BindView(R.id.line_circle_view)
        LineCircleView line_circle_view;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
