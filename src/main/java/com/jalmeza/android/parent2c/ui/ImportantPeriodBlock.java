/*
 * Builds one point on a horizontal timeline of critical periods: a state dot, a face icon for the
 * star rating, and left and right connector segments. setData takes the previous, current and next
 * items, where a null neighbour marks an end of the line, and the colors come from the current
 * item's state and its neighbours' states. The root view is tagged with this block, so a caller
 * holding the view can get back to it. Taps on the state dot go to the listener with the item and
 * its position.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;

/**
 * 宝宝成长阶段里重要时期的点
 */
public class ImportantPeriodBlock {
	private View mRootView;
	private final ImageView faceIv;
	private final ImageView stateIv;
	private final Context mContext;
	private final View leftView, rightView;
	/**
	 * Public, and also set by setOnStateClickListener; it is read at click time.
	 */
	public IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean> mListener;
	
	public ImportantPeriodBlock(Context context, ViewGroup parent) {
		mContext = context;
		mRootView = LayoutInflater.from(context).inflate(R.layout.block_item_important_period, parent, false);
		
		faceIv = (ImageView) mRootView.findViewById(R.id.face_iv);
		stateIv = (ImageView) mRootView.findViewById(R.id.state_iv);
		leftView = mRootView.findViewById(R.id.left_view);
		rightView = mRootView.findViewById(R.id.right_view);
		mRootView.setTag(this);
	}

	public void setData(final GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean previousBean, final GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean dataBean,
										GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean nextBean, final int position) {
		// A new listener is made on each setData call and captures that call's item and position,
		// so a reused block reports its latest data.
		stateIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemClickListener(dataBean, position);
				}
			}
		});

		// INVISIBLE rather than GONE keeps the first point's left space, so the dots stay aligned.
		if(position == 0) {
			leftView.setVisibility(View.INVISIBLE);
		} else {
			leftView.setVisibility(View.VISIBLE);
		}

		setFaceIvBg(previousBean, dataBean, nextBean);
	}

	private void setFaceIvBg(GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean previousBean, GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean dataBean, GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean nextBean) {
		// Three branches by state: 20, 10 and any other value, each choosing the dot image and
		// connector colors.
		int starCount = dataBean.evaluation_star;

		if(dataBean.state == 20) {
			faceIv.setVisibility(View.VISIBLE);
			// 3 stars gives the smile icon and 2 the well icon; any other count, 0 or above 3
			// included, gives the cry icon.
			if(starCount == 3) {
				faceIv.setImageResource(R.drawable.icon_period_smile);
			}else if(starCount == 2) {
				faceIv.setImageResource(R.drawable.icon_period_well);
			}else {
				faceIv.setImageResource(R.drawable.icon_period_cry);
			}
			stateIv.setImageResource(R.drawable.icon_yellow_dark_circle);
			// A null previous item leaves leftView with whatever background it had before.
			if(previousBean != null) {
				if(previousBean.state == 20) {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFD600));
				}else if(previousBean.state == 10) {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
				}
			}
			// A null next item means the last point, which gets a rounded dark-yellow end drawable
			// instead of a flat color.
			if(nextBean != null) {
				if(nextBean.state == 20) {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFD600));
				}else if(nextBean.state == 10) {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
				}
			}else {
				rightView.setBackgroundResource(R.drawable.period_right_round_dark_yellow_bg);
			}
		}else if(dataBean.state == 10) {
			faceIv.setVisibility(View.INVISIBLE);
			stateIv.setImageResource(R.drawable.icon_yellow_light_circle);
			// In state 10, a neighbour in state 20 or 10 gives the same light color; only other
			// states give line_color. For example, current 10 with previous 20 gives color_fef3bc.
			if(previousBean != null) {
				if(previousBean.state ==20) {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else if(previousBean.state== 10 ) {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else {
					leftView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
				}
			}
			if(nextBean != null) {
				if(nextBean.state == 20) {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else if(nextBean.state == 10) {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fef3bc));
				}else {
					rightView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
				}
			}else {
				rightView.setBackgroundResource(R.drawable.period_right_round_light_yellow_bg);
			}
		}else {
			// In any other state the left connector is always line_color, whatever the previous
			// item's state.
			stateIv.setImageResource(R.drawable.icon_gray_dark_circle);
			faceIv.setVisibility(View.INVISIBLE);
			leftView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
			// 最后一个点使用圆角背景
			if(nextBean == null) {
				rightView.setBackgroundResource(R.drawable.period_right_round_light_gray_bg);
			}else {
				rightView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
			}
		}
	}

	public View getRootView() {
		return mRootView;
	}
	
	public void setOnStateClickListener(IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean> listener) {
		mListener = listener;
	}
}
