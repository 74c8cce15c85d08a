/*
 * Shows a course's evaluation questions, each with its options as single-choice radio buttons or
 * multiple-choice checkboxes. The option views are rebuilt on every bind and write each check
 * change back into the option beans. As a result, the beans in the list hold the user's answers
 * across scrolling. One clickable flag, fixed on each option view when it is created, decides
 * whether answers can be changed.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.ui.widget.ToggleableRadioButton;

import java.util.List;

public class CourseDetailTestAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<CourseBean.EvaluationBean> mData;
    /**
     * Read only when option views are built, so setOptionClickable takes effect for rows bound
     * afterwards, for example after notifyDataSetChanged.
     */
    private boolean isClick;
    private BaseActivity mContext;

    public CourseDetailTestAdapter(BaseActivity context, List<CourseBean.EvaluationBean> data, boolean isClick) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.isClick = isClick;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CourseBean.EvaluationBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_course_detail_test, null);
            viewHolder = new ViewHolder();
            viewHolder.radioGroup = (RadioGroup) convertView.findViewById(R.id.check_items_single_rgroup);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.question_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //清空RadioGroup里面child
        viewHolder.radioGroup.removeAllViews();

        final CourseBean.EvaluationBean bean = mData.get(position);
        // A question with no bean or no options gets no option views, and the cleared group stays
        // empty.
        if (bean != null && bean.getOption() != null) {

            //清除选中
            viewHolder.radioGroup.clearCheck();
            // Questions are numbered from one, so position 0 shows as "1. " followed by its name.
            viewHolder.nameTv.setText(position + 1 + ". " + bean.getName());

            for (int i = 0; i < bean.getOption().size(); i++) {
                viewHolder.radioGroup.addView(createChild(position, i));
            }
        }

        return convertView;
    }


    private View createChild(final int position, final int i) {
        final CourseBean.EvaluationBean.OptionBean optionBean = mData.get(position).getOption().get(i);
        View rv;
        // Type "1" means a single-choice question; any other value, including null, gets
        // checkboxes.
        if ("1".equals(mData.get(position).getType())) {
            rv = mInflater.inflate(R.layout.common_evadetails_radioitem, null);
            ToggleableRadioButton rbtn = (ToggleableRadioButton) rv.findViewById(R.id.evadetails_radioitem_rbtn);
            rbtn.setText(optionBean.getContent());
            // The view id comes from the option's item id, so that value must parse as an int or
            // binding throws NumberFormatException.
            rbtn.setId(Integer.parseInt(optionBean.getEvaluation_item_id()));
            rbtn.setTag(optionBean.getEvaluation_item_id());
            rbtn.setClickable(isClick);
            // The checked state is restored before the listener is attached, so restoring it does
            // not write back into the bean.
            if (optionBean.getSelected() == 1) {
                rbtn.setChecked(true);
            } else {
                rbtn.setChecked(false);
            }
            rbtn.setOnCheckedChangeListener(new MyOnCheckedChangeListener(optionBean));
        } else {
            rv = mInflater.inflate(R.layout.common_evadetails_checkitem, null);
            CheckBox rbtn = (CheckBox) rv.findViewById(R.id.evadetails_radioitem_checkbox);
            rbtn.setText(optionBean.getContent());
            if (optionBean.getSelected() == 1) {
                rbtn.setChecked(true);
            } else {
                rbtn.setChecked(false);
            }
            rbtn.setClickable(isClick);
            rbtn.setOnCheckedChangeListener(new MyOnCheckedChangeListener(optionBean));
        }
        return rv;
    }

    public void setOptionClickable(boolean isSubmit) {
        isClick = isSubmit;
    }

    public interface ISelectListener {

    }

    static class ViewHolder {
        RadioGroup radioGroup;
        TextView nameTv;
    }

    /**
     * Sets an option's selected flag to 1 when checked and 0 when unchecked; createChild reads the
     * same flag when it rebuilds the row.
     */
    class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private CourseBean.EvaluationBean.OptionBean mOptionBean;

        public MyOnCheckedChangeListener(CourseBean.EvaluationBean.OptionBean bean) {
            mOptionBean = bean;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mOptionBean.setSelected(1);
            } else {
                mOptionBean.setSelected(0);
            }
        }
    }
}
