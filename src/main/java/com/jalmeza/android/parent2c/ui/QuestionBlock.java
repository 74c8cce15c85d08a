/*
 * A two-choice question row that binds the first two options of an item to a left and a right
 * radio button and writes the user's choice back into that item. setData sets the labels and the
 * numbered question text, then installs a change listener. The listener sets every option's
 * selected flag to "0" and then sets the checked button's option to "1".
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

/**
 * 行为观察里的点
 */
public class QuestionBlock {
	private View mRootView;
	private final TextView questionTv;
	private RadioButton leftRb;
	private RadioButton rightRb;
	private final RadioGroup answerRg;
	private boolean hasContent;
	private final LayoutInflater inflater;
	private int dp33;
	private int dp100;
	private Context mContext;

	public QuestionBlock(Context context, ViewGroup parent) {
		inflater = LayoutInflater.from(context);
		mRootView = inflater.inflate(R.layout.block_question, parent, false);
		
		questionTv = (TextView) mRootView.findViewById(R.id.question_tv);
		leftRb = (RadioButton) mRootView.findViewById(R.id.left_rb);
		rightRb = (RadioButton) mRootView.findViewById(R.id.right_rb);
		answerRg = (RadioGroup) mRootView.findViewById(R.id.answer_rg);
		this.mContext = context;
	}

	public void setData(final RecordDetailBean.ItemsBean itemsBean, int num) {

		if (itemsBean != null) {
			if (itemsBean.getOptions() != null) {
				int size = itemsBean.getOptions().size();
				// Only indices 0 and 1 are used and further options are ignored; with a single
				// option, rightRb keeps its previous text and tag.
				for(int i = 0; i < size; i++) {

					if(i == 0) {
						leftRb.setText(itemsBean.getOptions().get(i).getName());
						leftRb.setTag(itemsBean.getOptions().get(i));
					}

					if(i == 1) {
						rightRb.setText(itemsBean.getOptions().get(i).getName());
						rightRb.setTag(itemsBean.getOptions().get(i));
					}
				}
				// For example, num 3 and name "Sleep" give "3.Sleep".
				questionTv.setText(num + "." + itemsBean.getName());

				answerRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						//重置选项
						resetOption(itemsBean);

						// The tag set above carries the option object; a button without a tag
						// leaves every option at "0" after the reset.
						View view = group.findViewById(checkedId);
						RecordDetailBean.ItemsBean.OptionsBean option = (RecordDetailBean.ItemsBean.OptionsBean)view.getTag();

						if (option != null) {
							option.setSelected("1");
						}
					}
				});
			}
		}
	}

	/**
	 * Clearing every option before one is marked leaves at most one option with "1".
	 */
	private void resetOption(RecordDetailBean.ItemsBean itemsBean) {
		int size = itemsBean.getOptions().size();

		for(int i = 0; i < size; i++) {
			itemsBean.getOptions().get(i).setSelected("0");

		}

	}


	public boolean isHasContent(){
			return hasContent;
	}

	public View getRootView() {
		return mRootView;
	}

}
