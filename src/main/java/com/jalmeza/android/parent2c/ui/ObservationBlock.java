/*
 * Shows a question and the names of its selected options, filled from either of two record types.
 * The three-argument constructor runs the two-argument one to inflate and find views, then changes
 * colors, sets 12sp text and a 10dp top margin. hasContent turns true once any selected option is
 * seen and is never reset, so it stays true across later setData calls.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BabyStatusBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * 行为观察里的点
 */
public class ObservationBlock {
	private View mRootView;
	private final TextView questionTv;
	private TextView answerTv;
	private TextView mATv;
	private TextView mQTv;
	private boolean hasContent;
	private LinearLayout topParent;

	public ObservationBlock(Context context, ViewGroup parent) {
		mRootView = LayoutInflater.from(context).inflate(R.layout.block_observation, parent, false);
		
		questionTv = (TextView) mRootView.findViewById(R.id.question_tv);
		answerTv = (TextView) mRootView.findViewById(R.id.answer_tv);
		mATv = (TextView) mRootView.findViewById(R.id.a_tv);
		mQTv = (TextView) mRootView.findViewById(R.id.q_tv);
		topParent = (LinearLayout) mRootView.findViewById(R.id.top_parent);
	}

	public ObservationBlock(Context context, ViewGroup parent, int type) {
		this(context, parent);
		mQTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_2));
		mATv.setTextColor(ContextCompat.getColor(context, R.color.color_assist_2));
		answerTv.setTextColor(ContextCompat.getColor(context, R.color.color_assist_2));
		// setTextSize(float) uses sp units, so this is 12sp.
		mQTv.setTextSize(12.0F);
		mATv.setTextSize(12.0F);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topParent.getLayoutParams();
		params.topMargin = Utils.dip2px(context, 10.0F);
		topParent.setLayoutParams(params);
	}

	public void setData(BabyStatusBean.GrowUpRecordBean.AnswersBean answersBean) {
		questionTv.setText(answersBean.name);

		StringBuffer sb = new StringBuffer();
		// options must be non-null; an empty list leaves the answer blank and hasContent
		// unchanged.
		for(int i = 0; i < answersBean.options.size(); i++) {

			// Only selected == 1 counts, and names are joined by newlines: A and C selected out of
			// A, B, C gives "A\nC".
			if(answersBean.options.get(i).selected == 1) {
				hasContent = true;
				if(sb.length() > 0) {
				sb.append("\n");
				}
				sb.append(answersBean.options.get(i).name);
			}
		}

		answerTv.setText(sb);
	}

	public void setData(RecordDetailBean.ItemsBean itemsBean) {
		questionTv.setText(itemsBean.getName());

		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < itemsBean.getOptions().size(); i++) {

			// This variant compares the selected flag with the string "1" and appends names with
			// no separator, so A and C give "AC".
			if(TextUtils.equals(itemsBean.getOptions().get(i).isSelected(),"1")) {
				hasContent = true;
				sb.append(itemsBean.getOptions().get(i).getName());
			}
		}

		answerTv.setText(sb);
	}

	public boolean isHasContent() {
		return hasContent;
	}

	public View getRootView() {
		return mRootView;
	}

}
