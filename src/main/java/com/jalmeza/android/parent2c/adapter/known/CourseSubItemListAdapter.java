/*
 * Shows a list of evaluation entries, each row holding a numbered name and an answer line built
 * from the entry's selected items. Rows reuse convertView through a ViewHolder kept in the view
 * tag, so layout inflation and view lookups happen only for new rows.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseSubItemListAdapter extends BaseAdapter {
    private List<EvaHistoryListBean.EvaluationEntity> itemList =new ArrayList<>();

    /**
     * Null or empty input keeps the empty list. Otherwise the caller's list is held itself, so
     * addData and removeData also change it.
     */
    public CourseSubItemListAdapter(List<EvaHistoryListBean.EvaluationEntity> datalist) {
        if( datalist != null && ! datalist.isEmpty()){
            itemList=datalist;
        }
    }

    /**
     * Unlike removeData, an empty list does not clear the rows; the old items stay.
     */
    public void setData(List<EvaHistoryListBean.EvaluationEntity> datalist){
        if( datalist != null && ! datalist.isEmpty()){
            itemList=datalist;
        }
        notifyDataSetChanged();
    }

    public void addData(List<EvaHistoryListBean.EvaluationEntity> datalist){
        if( datalist != null && ! datalist.isEmpty()){
             itemList.addAll(datalist);
        }
        notifyDataSetChanged();
    }

    public void removeData(){
        if(itemList != null ){
            itemList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public EvaHistoryListBean.EvaluationEntity getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.evalutation_history_eva_subitem, parent, false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final EvaHistoryListBean.EvaluationEntity evaluationEntity = itemList.get(position);
        // Rows are numbered from one with an ideographic comma; for example, position 0 with name
        // X gives "1、X".
        holder.course_subitem_tv.setText( (position+1)+"、"+evaluationEntity.getName() );
        List<EvaHistoryListBean.EvaluationEntity.ItemEntity> items = evaluationEntity.getItem();

        // The answer text starts with the answer word resource and adds the content of each item
        // whose selected value is "1". A newline follows every item but the last, selected or not,
        // so items A (selected), B (not) and C (selected) give the prefix then "A\n\nC". An empty
        // item list leaves just the prefix.
        StringBuilder stringBuilder=new StringBuilder(parent.getContext().getResources().getString(R.string.common_str_answer_word));
        int size = items.size();
        for( int i=0 ; i<size; i++ ){
            EvaHistoryListBean.EvaluationEntity.ItemEntity entity = items.get(i);
            if(TextUtils.equals("1",entity.getSelected())){
                stringBuilder.append(entity.getContent());
            }
            if(i!=(size-1)){
                stringBuilder.append("\n");
            }
        }
        String selectdContent= stringBuilder.toString();

        holder.course_subitem_selected_tv.setText(selectdContent);

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind from the matching view ids.
     */
    static class ViewHolder {
        @BindView(R.id.course_subitem_tv)
        TextView course_subitem_tv;
        @BindView(R.id.course_subitem_selected_tv)
        TextView course_subitem_selected_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
